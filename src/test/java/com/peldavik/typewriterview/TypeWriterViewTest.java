/*
 * Checks that TypeWriterView reveals a message one character per main-looper tick, and that
 * calling startTyping again restarts from the first character of the new message.
 */
package com.peldavik.typewriterview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypeWriterViewTest {
    @Test
    public void typesOneMoreCharacterPerTickUntilTheWholeMessageShows() {
        TypeWriterView view = new TypeWriterView(RuntimeEnvironment.getApplication(), null);
        view.startTyping("abc");
        // startTyping clears the text at once, and nothing more shows until the looper runs.
        assertEquals("", view.getText().toString());

        // The first tick shows nothing more than the reset text; each later one adds a character.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        assertEquals("a", view.getText().toString());
        // Once the full message shows, further ticks leave it at exactly "abc".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("abc", view.getText().toString());

        // A restart drops the running chain and types the new message from the start.
        view.startTyping("xy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        assertEquals("x", view.getText().toString());
    }
}

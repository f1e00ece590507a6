/*
 * Begins a typing run: startTyping saves the full string in text, resets index to zero, blanks the
 * view, attaches a layout listener and queues the shared tick runnable on the handler after
 * characterDelay milliseconds.
 */
package com.peldavik.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.actions.TypeWriterTickRunnable;

import typewriter.TextLayoutListener;
import typewriter.AnimationChangeListener;

public class TypeWriterView extends AppCompatTextView {

	/**
	 * Always TRUE, so startTyping always registers a layout listener.
	 */
	public final Boolean enabled = Boolean.TRUE;
	public final Handler handler = new Handler();
	public long characterDelay = 40L;
	public String text;
	public int index;
	public TextLayoutListener layoutListener;

	public final TypeWriterTickRunnable tickRunnable = new TypeWriterTickRunnable(14, this);

	public TypeWriterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAnimationChangeListener(AnimationChangeListener animationChangeListener) {
	}
	public final void startTyping(String sequence) {
		String newText = sequence.toString();
		if (enabled) {
			this.layoutListener = new TextLayoutListener(this, newText);
			getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
		}
		this.text = newText;
		this.index = 0;
		setText("");
		// Clearing pending ticks first means a restart leaves no earlier tick queued beside the
		// new one.
		this.handler.removeCallbacks(this.tickRunnable);
		this.handler.postDelayed(this.tickRunnable, this.characterDelay);
	}

	/**
	 * Only later postDelayed calls read the new value.
	 */
	public void setCharacterDelay(long millis) {
		this.characterDelay = millis;
	}
}

package app.ui.actions;

import com.peldavik.typewriterview.TypeWriterView;

/**
 * Runs one of several deferred actions on its target, chosen by {@link #kind}.
 */
public final class TypeWriterTickRunnable implements Runnable {
     /**
      * Each branch casts target to its own type, so target must match what the branch for this
      * kind expects or the cast throws ClassCastException.
      */
     public final int kind;
     public final Object target;

     public TypeWriterTickRunnable(int kind, Object target) {
          this.kind = kind;
          this.target = target;
     }

     @Override
     public final void run() {
          switch (kind) {
               case 14:
                    TypeWriterView typeWriterView = (TypeWriterView) target;
                    // index is used and then incremented, so each tick shows one more character. With
                    // text = "abc" and index = 1, the ticks show "a", "ab" and "abc", then index becomes 4
                    // and the ticks stop.
                    typeWriterView.setText(typeWriterView.text.subSequence(0, typeWriterView.index++));
                    // Reposting while index <= length lets the full text be shown on the last tick,
                    // and keeps subSequence from going past the end.
                    if (typeWriterView.index <= typeWriterView.text.length()) {
                         typeWriterView.handler.postDelayed(typeWriterView.tickRunnable, typeWriterView.characterDelay);
                         return;
                    }
                    return;
          }
     }
}

/*
 * Types text into the view one character per tick on the main looper: characterAdder shows one
 * more character of printingText and reposts itself after delay ms until the whole string is
 * shown, then clears isAnimating.
 */
package com.norvovel.fastvpnproxy.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import typing.TypingListener;

public class TypeWriterView extends TextView {
    public boolean isAnimating;
    public String text, printingText;
    public int index;
    public long delay;
    public TypingListener listener;
    public final Handler typingHandler = new Handler(Looper.getMainLooper());
    public final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // index must start below the length; e.g. "Tap" from index 0 shows "T", then "Ta",
            // then "Tap", and stops.
            setText(printingText.substring(0, ++index));
            if (index < printingText.length()) {
                typingHandler.postDelayed(this, delay);
            } else {
                isAnimating = false;
            }
        }
    };

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void stopAnimation() {
        // index and the text shown stay where typing stopped, so a restart must reset them.
        typingHandler.removeCallbacks(characterAdder);
        isAnimating = false;
    }
}

package com.belnezo.supergradienttextview;

import valrovel.com.mindset_achieveyourgoals.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class GradientTextView extends TextView {

	public boolean useTextWidth;        // Use the width or the height for the gradient calculation.
	public int endColor = Color.BLUE;   // The default color value is blue.
	public int startColor = Color.GREEN;// The default color value is green.

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			// Attribute indices 0, 1 and 2 are read as end color, width flag and start color,
			// following the order of R.styleable.GradientTextView.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
			this.useTextWidth = typedArray.getBoolean(1, false);
			this.endColor = typedArray.getColor(0, this.endColor);
			this.startColor = typedArray.getColor(2, this.startColor);
			typedArray.recycle();
		}
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// The shader is only rebuilt when the bounds change, so new text of a different width
		// keeps the old gradient until the next layout change.
		if (changed) {
			float textWidth = getPaint().measureText(getText().toString());
			if (this.useTextWidth) {
				// The gradient runs diagonally from the origin to the measured text width and one
				// line height; without the width flag it is purely vertical over one line.
				getPaint().setShader(new LinearGradient(0f, 0f, textWidth, getLineHeight(), this.startColor, this.endColor, android.graphics.Shader.TileMode.CLAMP));
			} else {
				getPaint().setShader(new LinearGradient(0f, 0f, 0f, getLineHeight(), this.startColor, this.endColor, android.graphics.Shader.TileMode.CLAMP));
			}
		}
	}
}

/*
 * Builds rounded, stroked GradientDrawable backgrounds. The gd overloads fill in defaults, a
 * stroke colour of 0 (transparent) and the radius and stroke fields, and all of them lead into the
 * four-argument int[] version.
 */
package org.dortalia.keyboard;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class util {
	
	public Drawable gd(final int[] color) {
		return gd(color,0);
		
	}
	/**
	 * Overloads that omit radius or stroke read these fields at call time, so changing them
	 * affects every later call.
	 */
	public int radius=14;
	public int stroke=3;
	public Drawable gd(final int[] color, final int strokeColor) {
		return gd(color,strokeColor,radius);
	}
	public Drawable gd(final int[] color, final int strokeColor, final int radius) {
		return gd(color,strokeColor,radius,stroke);
	}
	public Drawable gd(final int[] color, final int strokeColor, final int radius, final int stroke) {
		final GradientDrawable grad = new GradientDrawable();
		// Gradients need at least three colours and API 16; otherwise use a solid fill
		if(color.length<3||android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
		grad.setColor(color[0]);
		else grad.setColors(color);
		grad.setCornerRadius(radius);
		grad.setStroke(stroke, strokeColor);
		// Each call returns a new drawable built from the gradient's constant state.
		return grad.getConstantState().newDrawable();
	}
	
	public Drawable gd(final int color) {
		return gd(color,0);
	}
	
	public Drawable gd(final int color, final int strokeColor) {
		return gd(color,strokeColor,radius);
	}
	public Drawable gd(final int color, final int strokeColor, final int radius, final int stroke) {
		return gd(new int[]{color},strokeColor,radius,stroke);
	}
	
	public Drawable gd(final int color, final int strokeColor, int radius) {
		// The single colour becomes a two-element array, which is shorter than three, so it still
		// gets a solid fill of that colour.
		return gd(new int[]{color,color},strokeColor,radius);
	}
	
	
	
}

/*
 * Checks that util.gd builds a gradient from three colours and a solid fill from one, each using
 * the util's radius field for its corners.
 */
package org.dortalia.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class utilTest {

	@Test
	public void threeColoursGiveAGradientFewerASolidFillWithTheFieldRadius() {
		util u = new util();
		int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
		GradientDrawable gradient = (GradientDrawable) u.gd(colours);
		assertArrayEquals(colours, gradient.getColors());
		// 14 is the radius of a new util; the solid below shows that changing the field affects
		// drawables built afterwards.
		assertEquals(14f, gradient.getCornerRadius(), 0f);

		u.radius = 5;
		GradientDrawable solid = (GradientDrawable) u.gd(Color.RED);
		assertNull(solid.getColors());
		assertEquals(Color.RED, solid.getColor().getDefaultColor());
		assertEquals(5f, solid.getCornerRadius(), 0f);
	}
}

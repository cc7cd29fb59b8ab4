/*
 * Checks that scaling a keyboard by a factor multiplies every key's height and y offset, and the
 * total height, with the fractional part dropped.
 */
package org.dortalia.keyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LatinKeyboardTest {

	@Test
	public void changeKeyHeightScalesAndTruncatesEveryKey() {
		LatinKeyboard keyboard = new LatinKeyboard(RuntimeEnvironment.getApplication(), R.xml.qwerty);
		List<Keyboard.Key> keys = keyboard.getKeys();
		assertEquals(26, keys.size());
		int[] heights = new int[26], ys = new int[26];
		for (int k = 0; k < 26; k++) {
			heights[k] = keys.get(k).height;
			ys[k] = keys.get(k).y;
		}
		int total = keyboard.getHeight();

		keyboard.changeKeyHeight(1.37);

		for (int k = 0; k < 26; k++) {
			assertEquals((int) (1.37 * heights[k]), keys.get(k).height);
			assertEquals((int) (1.37 * ys[k]), keys.get(k).y);
		}
		// Pins one absolute value: only an unscaled height of 50 gives 68, since 1.37 × 50 = 68.5
		// truncates to 68.
		assertEquals(68, keys.get(0).height);
		assertEquals((int) (1.37 * total), keyboard.getHeight());
	}
}

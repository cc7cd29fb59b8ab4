/*
 * Drives the image activity under Robolectric by answering the photo-picker request it starts
 * during setup. The answer is a picked PNG, a missing file or a cancel. A good pick must set the
 * title to the file path, write a palette derived from the photo's colour into the "key"
 * preferences and save the photo as image.png. The other two answers must leave those preferences
 * empty, and every answer ends with the activity finishing.
 */
package org.dortalia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

	/**
	 * JUnit builds a new instance per test, so each test gets a freshly created activity whose
	 * picker request is still pending.
	 */
	private final image activity = Robolectric.setupActivity(image.class);
	private final ShadowActivity shadow = shadowOf(activity);

	private Intent picker() {
		// Consumes the pending request, so this can run only once per test; receiveResult needs
		// the returned intent to route the answer back.
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		return pick;
	}

	@Test
	public void pickedPhotoStoresThemeAveragedInsideTheBorder() throws Exception {
		// Screen-sized at 16:9, so no scaling; the skipped border is white.
		int w = activity.getWindowManager().getDefaultDisplay().getWidth(), h = w * 9 / 16;
		Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.WHITE);
		Canvas inner = new Canvas(photo);
		// Leaves a white margin of 1 pixel on the top and left and 10 on the right and bottom, and
		// the exact colour asserted below holds only if those pixels are kept out of the average.
		inner.clipRect(1, 1, w - 10, h - 10);
		inner.drawColor(Color.rgb(200, 100, 50));
		File file = new File(activity.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the fill decodes back as exactly rgb(200, 100, 50).
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		shadow.receiveResult(picker(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

		assertEquals(file.getPath(), activity.getTitle());
		SharedPreferences key = activity.getSharedPreferences("key", Activity.MODE_PRIVATE);
		assertEquals(Color.rgb(200, 100, 50), key.getInt("color", 0));
		assertEquals(Color.argb(110, 200, 100, 50), key.getInt("tabViewColor", 0));
		assertEquals("120,200,100,50", key.getString("secondbut", null));
		assertEquals("150,200,100,50", key.getString("primbut", null));
		assertEquals("100,200,100,50", key.getString("bg", null));
		// Each channel is subtracted from 255 (255-200=55, 255-100=155, 255-50=205); the next line
		// expects the same three values rotated one place.
		assertEquals(Color.rgb(55, 155, 205), key.getInt("butseccolor", 0));
		assertEquals(Color.rgb(155, 205, 55), key.getInt("butcolor", 0));
		Bitmap saved = BitmapFactory.decodeStream(activity.openFileInput("image.png"));
		assertEquals(w, saved.getWidth());
		assertEquals(h, saved.getHeight());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unreadablePhotoStoresNothingAndCloses() {
		File missing = new File(activity.getCacheDir(), "missing.jpg");
		// The file is never written, so the pick cannot be decoded.
		shadow.receiveResult(picker(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));

		assertTrue(activity.getSharedPreferences("key", Activity.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelledPickerStoresNothingAndCloses() {
		shadow.receiveResult(picker(), Activity.RESULT_CANCELED, null);

		assertTrue(activity.getSharedPreferences("key", Activity.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(activity.isFinishing());
	}
}

/*
 * Prints rather than asserts the result of one pick: the activity's title, its "key" preferences
 * and, when a photo was saved, the saved image's size.
 */
package org.dortalia.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start under Robolectric, its host here (not one of the tests): launches the
 * image activity, answers its photo picker with the file given as -Dphoto and prints
 * what the activity stored.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		image activity = Robolectric.setupActivity(image.class);
		ShadowActivity shadow = shadowOf(activity);
		// Without -Dphoto the property is null and the File constructor throws
		// NullPointerException; a relative path resolves against the working directory.
		File photo = new File(System.getProperty("photo")).getAbsoluteFile();
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		System.out.println("title: " + activity.getTitle());
		// Copying into a TreeMap prints the preferences in key order on every run.
		System.out.println("key: " + new TreeMap<>(activity.getSharedPreferences("key", Activity.MODE_PRIVATE).getAll()));
		if (!activity.getFileStreamPath("image.png").exists()) return;
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Only the header is read, so outWidth and outHeight are filled without decoding any
		// pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(activity.openFileInput("image.png"), null, size);
		System.out.println("image.png: " + size.outWidth + "x" + size.outHeight);
	}
}

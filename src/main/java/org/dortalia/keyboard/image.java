/*
 * An activity that asks the system picker for an image as soon as it is created, decodes the
 * chosen image and derives a colour theme from it. onActivityResult reads the picked content
 * through the content resolver, then hands the bitmap to saveImageToInternalStorage. That method
 * scales the image, writes it to a private file, averages its pixel colours and stores several
 * colour values in the "key" preferences. The activity finishes after any result.
 */
package org.dortalia.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;

public class image extends Activity {
	
	public boolean saveImageToInternalStorage(final Bitmap frame) {
		SharedPreferences pref = this.getSharedPreferences("key", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		int avg[]={0,0,0};
		int count=0;
		// The bitmap is scaled to the display width, with a height of width*9/16 using integer
		// division; a 1080-pixel-wide display gives 1080x607.
		Bitmap b= Bitmap.createScaledBitmap(frame,getWindowManager().getDefaultDisplay().getWidth(),getWindowManager().getDefaultDisplay().getWidth()*9/16,false);
		try {
			final FileOutputStream fos = openFileOutput("image.png",MODE_PRIVATE);
			
			// The data is JPEG at quality 80, even though the file is named image.png.
			b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			
			fos.close();
			
		} catch (Exception e) {
			
		}
		// Average colour over the scaled image, skipping a border
		for (int i=1; i < b.getHeight()-10; i++) {
			// The loops cover rows 1 to height-11 and columns 1 to width-11; at 1080x607 that is
			// 1069 columns by 596 rows.
			for (int j=1; j < b.getWidth()-10; j++) {
				count+=1;
				int pixel = b.getPixel(j, i);
				avg[0]+=Color.red(pixel);
				avg[1]+=Color.green(pixel);
				avg[2]+=Color.blue(pixel);
			}
		}
	
	// Integer division truncates each channel sum to a 0 to 255 average.
	avg[0]=avg[0]/count;
	avg[1]=avg[1]/count;
	avg[2]=avg[2]/count;
	
	editor.putInt("color", Color.rgb(avg[0],avg[1],avg[2]));
	editor.putInt("tabViewColor", Color.argb(110, avg[0], avg[1], avg[2]));
	// These comma-separated strings start with different first values (120, 150 and 100), followed
	// by the averaged red, green and blue.
	editor.putString("secondbut", "120,"+avg[0]+","+avg[1]+","+avg[2]);
	editor.putString("primbut", "150,"+avg[0]+","+avg[1]+","+avg[2]);
	editor.putString("bg", "100,"+avg[0]+","+avg[1]+","+avg[2]);
	editor.putInt("butseccolor", Color.rgb(255-avg[0],255-avg[1],255-avg[2]));
	// The channels are inverted and rotated: an average of (200,100,50) gives butseccolor
	// (55,155,205) and butcolor (155,205,55).
	editor.putInt("butcolor", Color.rgb(255-avg[1],255-avg[2],255-avg[0]));
	editor.commit();
	
	return false;
}
	
	private ImageView imageView;
	private final int SELECT_PHOTO = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		// The pick result comes back through onActivityResult with the SELECT_PHOTO request code.
		startActivityForResult(photoPickerIntent, SELECT_PHOTO);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		
		switch(requestCode) { 
			case SELECT_PHOTO:
				if(resultCode == RESULT_OK){  
					Bitmap yourSelectedImage=null;
					try {
						Uri selectedImage = imageReturnedIntent.getData();
						this.setTitle(selectedImage.getPath());
						// The stream closes automatically; any exception leaves the bitmap null,
						// so nothing is saved.
						try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
							yourSelectedImage = BitmapFactory.decodeStream(in);
						}
						
						} catch (Exception e) {
						
					}
						if(yourSelectedImage != null) saveImageToInternalStorage(yourSelectedImage);
					}
        }
		// This runs for every request code and result, including a cancelled pick.
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
}

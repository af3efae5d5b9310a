/*
 * Starts the system picker as soon as it is created and shows no layout of its own. The result is
 * decoded into the static cropped, which the editor reads after this screen starts it.
 * onActivityResult ends by finishing this screen whether the editor opened, a toast showed or the
 * pick was cancelled.
 */
package com.peldavan.photo.pic.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the system for a photo, decodes it into cropped and opens the editor. A cancelled pick
 * goes back to the start screen.
 */
public class Select_Image_MenSuit extends Activity {

	/** The photo that Men_Suit_Activity edits and change_back puts back. */
	public static Bitmap cropped;

	static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			// Cleared first so that a failed read cannot leave the previous photo in place and
			// open the editor with it.
			cropped = null;
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// decodeStream returns null for bytes that are not an image, which leads to the
				// toast branch.
				cropped = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (cropped != null) {
				startActivity(new Intent(this, Men_Suit_Activity.class));
			} else {
				Toast.makeText(getApplicationContext(), "This photo can't be opened", Toast.LENGTH_SHORT).show();
			}
		}
		finish();
	}
}

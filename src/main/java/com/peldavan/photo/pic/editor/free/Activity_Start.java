/*
 * Routes the first screen's two buttons to new activities, one to the photo picker screen and one
 * to the gallery. Neither handler calls finish, so this screen stays beneath them on the back
 * stack.
 */
package com.peldavan.photo.pic.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: opens the photo picker to edit a photo, or the gallery of saved pictures. The two
 * handlers are named by android:onClick in the layout.
 */
public class Activity_Start extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
	}

	public void start(View v) {
		startActivity(new Intent(this, Select_Image_MenSuit.class));
	}

	public void gallery(View v) {
		startActivity(new Intent(this, GalleryActivity.class));
	}
}

/*
 * Shows one picture full screen under a banner ad and offers delete, store-page, back and share
 * actions as click handlers that take a View. onCreate reads the starting intent into path,
 * position and ppath, which the handlers use later, so it must run before any of them. The picture
 * shown is path[position], decoded straight from its file.
 */
package com.peldavan.photo.pic.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageView_Activity extends Activity {


	ImageView imageview;
	InterstitialAd mInterstitialAd;
	TextView text;
	String[] path;
	int position;
	String ppath;




  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_view);
		
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Fails if the intent carries no extras, and position must be a valid index into the
		// filepath array or the decode below throws.
		position=extras.getInt("position");
		path = intent.getStringArrayExtra("filepath");
		String filename[] = intent.getStringArrayExtra("filename");
		ppath = intent.getStringExtra("path");
		
		imageview = (ImageView) findViewById(R.id.full_image_view);
		
		

		
		
		// displaying the selected image
		imageview.setImageBitmap(BitmapFactory.decodeFile(path[position]));

	}
	public void  del(View v)
	{
		
		
		// Works on the separate "path" extra, not on path[position]. On success the gallery is
		// started anew and this screen finished, so the deleted picture is not shown again.
		File file = new File(ppath);
		

		if(file.delete())
		{
			Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
			Intent gallery = new Intent(this, GalleryActivity.class);
			startActivity(gallery);
			finish();
			return;
		}else{
			
		Toast.makeText(getApplicationContext(), "File no deleted", Toast.LENGTH_SHORT).show();
		
		}
		
	}
	public void lik(View v) {

		Intent i = new Intent(Intent.ACTION_VIEW);
		// Builds this app's store page address from its running package name.
		i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ this.getPackageName()));

		try {
			startActivity(i);
		} catch (Exception e) {
			i.setData(Uri.parse("https://play.google.com"));
		}
	}

	public void back_button(View v) {
		finish();
	}
	
	
	public void sha(View view) {

		

		// Decodes the shown file again from disk instead of reading it back from the image view.
		Bitmap bitmap =BitmapFactory.decodeFile(path[position]);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	   bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	    
	
	    
	    // Writes the decoded bitmap into the media store as a new entry on every share. The
	    // returned content URI is what gets shared; it is null when the store refuses the picture.
	    String uriString = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
	    if (uriString == null) {
	        Toast.makeText(getApplicationContext(), "Image not shared", Toast.LENGTH_SHORT).show();
	        return;
	    }
	    Uri imageUri =  Uri.parse(uriString);
	    share.putExtra(Intent.EXTRA_STREAM, imageUri);
		share.setType("text/plain");

		

			// Each setType replaces the one before, so this one holds: the chooser lists apps that
			// accept any image, and the store link travels in EXTRA_TEXT beside the stream.
			share.setType("image/*");
			String shareBodyText = "Men Suit Photo Editor\nLet me recommend you this application\n"
					+ "https://play.google.com/store/apps/details?id="
					+ this.getPackageName(); // content what you want to
												// share..

			share.putExtra(Intent.EXTRA_SUBJECT, "Photo free");

			share.putExtra(Intent.EXTRA_TEXT, shareBodyText);

			startActivity(Intent.createChooser(share, "Shared free"));


		
		
	}

}

/*
 * Reads the save folder once in onCreate and fills two parallel arrays, full paths and bare names,
 * that share one index. The anonymous adapter serves them to the grid as thumbnails. The click
 * listener hands both arrays, the position and the tapped path to ImageView_Activity. Nothing
 * rereads the folder later, so changes show only in a new gallery.
 */
package com.peldavan.photo.pic.editor.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Shows the pictures saved in DCIM/Men Suit Editor. Tapping one opens it in ImageView_Activity,
 * which comes back here after a delete.
 */
public class GalleryActivity extends Activity {

	String[] filepath;
	String[] filename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Men Suit Editor");
		File[] files = folder.listFiles();
		// listFiles gives null when the folder is missing or cannot be listed. An empty array then
		// gives a count of zero, so the grid shows its empty view instead of failing.
		if (files == null) {
			files = new File[0];
		}
		// File order compares path strings, so IMG_100.png comes before IMG_200.png, and
		// IMG_1000.png would also come before IMG_200.png.
		Arrays.sort(files);
		filepath = new String[files.length];
		filename = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			filepath[i] = files[i].getAbsolutePath();
			filename[i] = files[i].getName();
		}

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setEmptyView(findViewById(R.id.empty));
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return filepath.length;
			}

			@Override
			public Object getItem(int position) {
				return filepath[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled cell when the grid offers one, but the bitmap is still decoded
				// again on every call.
				ImageView thumb = convertView == null ? new ImageView(GalleryActivity.this) : (ImageView) convertView;
				thumb.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
				thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
				BitmapFactory.Options small = new BitmapFactory.Options();
				// Decodes at a quarter of each side, so a 400x300 picture becomes a 100x75
				// thumbnail, needing a sixteenth of the memory.
				small.inSampleSize = 4;
				thumb.setImageBitmap(BitmapFactory.decodeFile(filepath[position], small));
				return thumb;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(GalleryActivity.this, ImageView_Activity.class);
				intent.putExtra("position", position);
				intent.putExtra("filepath", filepath);
				intent.putExtra("filename", filename);
				intent.putExtra("path", filepath[position]);
				startActivity(intent);
				// The viewer opens a new gallery after a delete, so this one leaves the back stack.
				finish();
			}
		});
	}
}

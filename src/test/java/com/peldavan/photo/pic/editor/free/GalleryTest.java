/*
 * Checks the gallery and the picture viewer against real files. Each test starts with two blank
 * PNGs in the save folder and opens the gallery through the start screen's button. For the viewer
 * tests it taps the second thumbnail and builds ImageView_Activity from the intent that tap
 * started. The shadow content resolver stands in for the media store when sharing. Toasts,
 * finishing and started intents show each outcome.
 */
package com.peldavan.photo.pic.editor.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The store page address. The viewer's share text must end with it, and the rate button must
     * open exactly it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.peldavan.photo.pic.editor.free";

    File folder;
    File first;
    File second;

    @Before
    public void savePictures() throws Exception {
        // The folder GalleryActivity reads. mkdirs creates it, along with DCIM, if either is
        // absent.
        folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Men Suit Editor");
        folder.mkdirs();
        // The different sizes, 40x30 and 50x20, let a test tell which picture a screen shows. The
        // names sort so that first comes first.
        first = picture("IMG_100.png", 40, 30);
        second = picture("IMG_200.png", 50, 20);
    }

    private File picture(String name, int width, int height) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB bitmap is fully transparent, so only its size carries information.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Activity_Start startScreen() {
        return Robolectric.buildActivity(Activity_Start.class).setup().get();
    }

    private static GalleryActivity gallery(Intent intent) {
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    private static GalleryActivity galleryFromStart() {
        Activity_Start start = startScreen();
        start.findViewById(R.id.gallery).performClick();
        return gallery(shadowOf(start).getNextStartedActivity());
    }

    /**
     * performItemClick calls the grid's item click listener with this position. getChildAt relies
     * on the grid having already laid out its cells.
     */
    private static Intent tap(GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(gallery).getNextStartedActivity();
    }

    private ImageView_Activity viewerOfSecond() {
        return Robolectric.buildActivity(ImageView_Activity.class, tap(galleryFromStart(), 1)).setup().get();
    }

    @Test
    public void startScreenOpensThePickerAndTheGallery() {
        Activity_Start start = startScreen();
        start.findViewById(R.id.start).performClick();
        assertEquals(Select_Image_MenSuit.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryShowsSavedPicturesAndOpensTheTappedOne() {
        GalleryActivity gallery = galleryFromStart();
        GridView grid = gallery.findViewById(R.id.grid);
        // Two files give two cells, and a non-empty adapter makes the grid hide its empty view.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.empty).getVisibility());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap();
        // The 50x20 picture, sampled down to a quarter on each side, still comes out wider than
        // tall.
        assertTrue(thumb.getWidth() > thumb.getHeight());

        Intent open = tap(gallery, 1);
        assertEquals(ImageView_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        // Both arrays arrive in sorted order, along with position 1 and the path of the second
        // file.
        assertArrayEquals(new String[] {first.getAbsolutePath(), second.getAbsolutePath()}, open.getStringArrayExtra("filepath"));
        assertArrayEquals(new String[] {"IMG_100.png", "IMG_200.png"}, open.getStringArrayExtra("filename"));
        assertEquals(second.getAbsolutePath(), open.getStringExtra("path"));
    }

    @Test
    public void galleryWithoutItsFolderSaysItIsEmpty() {
        // With the folder itself gone, listFiles gives null and the gallery must fall back to zero
        // items.
        first.delete();
        second.delete();
        folder.delete();
        GalleryActivity gallery = galleryFromStart();
        assertEquals(0, ((GridView) gallery.findViewById(R.id.grid)).getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void viewerShowsThePictureAndLoadsItsAd() {
        ImageView_Activity viewer = viewerOfSecond();
        Bitmap shown = EditorTest.shown(viewer, R.id.full_image_view);
        // The viewer shows the picture at full size, unlike the gallery's sampled thumbnails.
        assertEquals(50, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // The AdView stub shows this text only after loadAd, so this proves the viewer requested
        // an ad.
        assertEquals("Ad", ((TextView) viewer.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndGoesBackToTheGallery() {
        ImageView_Activity viewer = viewerOfSecond();
        viewer.findViewById(R.id.del).performClick();
        assertFalse(second.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
        // The viewer starts a fresh gallery, which rereads the folder and finds one file left.
        GalleryActivity again = gallery(shadowOf(viewer).getNextStartedActivity());
        assertEquals(1, ((GridView) again.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void failedDeleteSaysSoAndStays() {
        ImageView_Activity viewer = viewerOfSecond();
        // Removing the file behind the viewer's back makes its delete fail.
        second.delete();
        viewer.findViewById(R.id.del).performClick();
        assertEquals("File no deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void shareInsertsThePictureInTheMediaStoreAndSendsIt() {
        ImageView_Activity viewer = viewerOfSecond();
        // The test expects the viewer's media store insert to return this URI, so whatever the
        // viewer writes there lands in store.
        Uri inserted = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream store = new ByteArrayOutputStream();
        shadowOf(viewer.getContentResolver()).registerOutputStream(inserted, store);
        viewer.findViewById(R.id.sha).performClick();
        assertTrue(store.size() > 0);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(inserted, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void shareThatTheMediaStoreRefusesSaysSoAndStays() {
        ImageView_Activity viewer = viewerOfSecond();
        // A stream that fails on close makes the viewer's write fail after its bytes have been
        // accepted.
        shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                throw new IOException("storage full");
            }
        });
        viewer.findViewById(R.id.sha).performClick();
        assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndBackCloses() {
        ImageView_Activity viewer = viewerOfSecond();
        // Rate opens the store page with ACTION_VIEW, and the back button closes the viewer.
        viewer.findViewById(R.id.lik).performClick();
        Intent store = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        viewer.findViewById(R.id.back_button).performClick();
        assertTrue(viewer.isFinishing());
    }
}

/*
 * Drives the editor flow through Robolectric from the start screen's button to the picker screen.
 * A photo is fed back through the shadow content resolver, then Men_Suit_Activity is built from
 * the intent the picker actually started. Tests call openEditor or openPicker, which set the
 * shared picker and pickRequest fields. They then click views, dispatch synthetic touches or
 * answer dialogs, and check shown bitmaps, drawable resource ids, visibility, animations and
 * started intents.
 */
package com.peldavan.photo.pic.editor.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the getPixel, compress and decode
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * A flat green fill for the picked photo, so any pixel that still shows the photo after
     * decoding or merging can be recognised.
     */
    static final int PHOTO = Color.rgb(0, 160, 0);

    Select_Image_MenSuit picker;
    /**
     * The picker's own ACTION_GET_CONTENT request. Results are delivered against it so that they
     * arrive with the request code the picker used.
     */
    Intent pickRequest;

    /** Start screen, "Edit a photo", then the picker screen as the start screen asked for it. */
    private void openPicker() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        start.findViewById(R.id.start).performClick();
        // Built from the intent the start screen actually started, so the button's wiring is
        // tested too. Its onCreate starts the pick request that the next line reads.
        picker = Robolectric.buildActivity(Select_Image_MenSuit.class, shadowOf(start).getNextStartedActivity()).setup().get();
        pickRequest = shadowOf(picker).getNextStartedActivity();
    }

    /** The host's picker returns a 120x80 green photo; the editor opens from the intent the picker screen started. */
    private Men_Suit_Activity openEditor() {
        openPicker();
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // Encoded as PNG so the picker decodes real image bytes through BitmapFactory, as it would
        // from a content provider.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver hands these bytes to openInputStream when it is asked for this URI.
        shadowOf(picker.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Calls the picker's onActivityResult with the request code of pickRequest, so its
        // PICK_IMAGE check passes.
        shadowOf(picker).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(picked));
        return Robolectric.buildActivity(Men_Suit_Activity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the bitmap behind an ImageView. It throws ClassCastException if the view holds
     * anything other than a BitmapDrawable.
     */
    static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Robolectric records the resource a drawable was loaded from, so tests can tell which icon or
     * picture a view shows without comparing pixels.
     */
    private static int createdFrom(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Clicks a button of the latest dialog, then runs the main looper so that work posted by the
     * click is done before the caller asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPhotoOpensInTheEditor() {
        Men_Suit_Activity editor = openEditor();
        assertEquals(Intent.ACTION_GET_CONTENT, pickRequest.getAction());
        assertEquals("image/*", pickRequest.getType());
        assertTrue(picker.isFinishing());
        Bitmap shown = shown(editor, R.id.selected_image);
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
        // The photo reaches the editor at its decoded 120x80 size, and its centre still has the
        // fill colour.
        assertEquals(PHOTO, shown.getPixel(60, 40));
    }

    @Test
    public void cancelledOrUnreadablePickGoesBackToTheStartScreen() {
        openPicker();
        // A cancel must finish the picker without starting anything, which returns the user to the
        // start screen beneath it.
        shadowOf(picker).receiveResult(pickRequest, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());

        openPicker();
        Uri broken = Uri.parse("content://media/external/images/media/8");
        // Text bytes make decodeStream return null, which drives the toast branch instead of the
        // editor.
        shadowOf(picker.getContentResolver()).registerInputStream(broken, new ByteArrayInputStream("no image".getBytes()));
        shadowOf(picker).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(broken));
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals("This photo can't be opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabHighlightsItselfAndShowsItsFrame() {
        Men_Suit_Activity editor = openEditor();
        int[] tabs = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};
        int[] frames = {R.id.frames, R.id.frames_hair, R.id.frames_brads, R.id.frames_glass};
        int[] selected = {R.drawable.suit_button_sel, R.drawable.hair_btn_sel, R.drawable.mus_icon_select, R.drawable.glass_icon_select};
        int[] plain = {R.drawable.dress_icon, R.drawable.hair_icon, R.drawable.mus_icon, R.drawable.glass_icon};
        for (int t = 0; t < 4; t++) {
            // After each tab click exactly one tab has its selected icon and exactly one frame is
            // visible. The other frames are INVISIBLE rather than GONE.
            editor.findViewById(tabs[t]).performClick();
            for (int i = 0; i < 4; i++) {
                assertEquals(i == t ? selected[i] : plain[i], createdFrom(editor.findViewById(tabs[i]).getBackground()));
                assertEquals(i == t ? View.VISIBLE : View.INVISIBLE, editor.findViewById(frames[i]).getVisibility());
            }
        }
    }

    @Test
    public void itemOfEachKindShowsInTheOverlayAndDropsDone() {
        Men_Suit_Activity editor = openEditor();
        ImageView overlay = editor.findViewById(R.id.setimagemalitry);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        int[] items = {R.id.suit_dress_5, R.id.hair_11, R.id.brads_20, R.id.glass_3};
        int[] pictures = {R.mipmap.photo_suit_5, R.mipmap.img_11, R.mipmap.mustachi_20, R.mipmap.glass_3};
        for (int i = 0; i < items.length; i++) {
            // Clearing first makes the assertSame below prove that this click set the drop
            // animation, not an earlier one.
            editor.findViewById(R.id.done).clearAnimation();
            editor.findViewById(items[i]).performClick();
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals(pictures[i], createdFrom(overlay.getDrawable()));
            assertEquals(View.VISIBLE, editor.findViewById(R.id.alpha).getVisibility());
            assertSame(editor.animButtonDropA, editor.findViewById(R.id.done).getAnimation());
        }
    }

    /**
     * Builds a MotionEvent with one pointer per x,y pair, with pointer ids counting from 0. An odd
     * trailing coordinate is ignored because n rounds down. Both precisions are 1 and every other
     * field is zero.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Pointer index 1 is packed into the action above the low byte. With ACTION_POINTER_DOWN 5 and
     * a shift of 8 this gives 5 | 256 = 261, and SECOND_UP gives 6 | 256 = 262.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void overlayDragsPinchesAndTurns() {
        Men_Suit_Activity editor = openEditor();
        editor.findViewById(R.id.suit_dress_1).performClick();
        ImageView overlay = editor.findViewById(R.id.setimagemalitry);
        assertEquals(ImageView.ScaleType.MATRIX, overlay.getScaleType());
        float[] v = new float[9];

        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A one-finger drag from (100,100) to (130,90) translates the overlay by the finger's
        // offset, (30,-10).
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 90));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 90));
        overlay.getImageMatrix().getValues(v);
        assertEquals(30f, v[Matrix.MTRANS_X], 0.01f);
        assertEquals(-10f, v[Matrix.MTRANS_Y], 0.01f);

        // pinch from 50 to 100 pixels apart around (125,100); the overlay stays scaled once a finger lifts
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(SECOND_DOWN, 100, 100, 150, 100));
        // The spacing goes from 50 to 100 with the midpoint fixed at (125,100), a scale of 2 about
        // that point. x becomes 2x - 125 and y becomes 2y - 100, so the earlier (30,-10) moves to
        // (-65,-120).
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 75, 100, 175, 100));
        overlay.dispatchTouchEvent(touch(SECOND_UP, 75, 100, 175, 100));
        // This 1-pixel move after the second finger lifts must not drag the overlay, because the
        // asserted translation would then be off by 1.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 76, 100));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 76, 100));
        overlay.getImageMatrix().getValues(v);
        assertEquals(2f, v[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f * 30 - 125, v[Matrix.MTRANS_X], 0.01f);
        assertEquals(2f * -10 - 100, v[Matrix.MTRANS_Y], 0.01f);

        // two fingers turn a quarter turn at the same spacing
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(SECOND_DOWN, 100, 100, 200, 100));
        // The line between the fingers turns from horizontal to vertical at the same 100-pixel
        // spacing. The matrix therefore turns by 90 degrees and keeps the scale of 2 from the
        // pinch.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 50, 150, 150));
        overlay.getImageMatrix().getValues(v);
        assertEquals(90.0, Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])), 0.01);
        assertEquals(2.0, Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 0.01);

        // a later turn of the turned overlay pivots on its centre, so the centre stays put
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 50));
        // The overlay's centre in view coordinates, truncated by int division, is mapped through
        // the matrix to where it sits on screen before the second turn.
        float[] centre = {overlay.getWidth() / 2, overlay.getHeight() / 2};
        overlay.getImageMatrix().mapPoints(centre);
        float[] after = {overlay.getWidth() / 2, overlay.getHeight() / 2};
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(SECOND_DOWN, 100, 100, 200, 100));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 50, 150, 150));
        overlay.getImageMatrix().mapPoints(after);
        assertEquals(centre[0], after[0], 0.01f);
        assertEquals(centre[1], after[1], 0.01f);
    }

    @Test
    public void opacityBarSetsTheOverlayAlpha() {
        Men_Suit_Activity editor = openEditor();
        SeekBar bar = editor.findViewById(R.id.opacity);
        // A maximum of 255 lets progress serve as the image alpha directly, so a progress of 100
        // gives alpha 100.
        assertEquals(255, bar.getMax());
        bar.setProgress(100);
        assertEquals(100, ((ImageView) editor.findViewById(R.id.setimagemalitry)).getImageAlpha());
    }

    @Test
    public void doneMergesTheOverlayIntoThePhotoAndChangeBackRestoresIt() {
        Men_Suit_Activity editor = openEditor();
        editor.findViewById(R.id.suit_dress_1).performClick();
        // The suit picture's own pixel at (48,48). Since no touch has moved the overlay, the merge
        // must put that pixel at the same coordinates.
        int suit = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.photo_suit_1).getPixel(48, 48);
        View ral1 = editor.findViewById(R.id.ral1);

        editor.findViewById(R.id.done).performClick();
        Bitmap merged = shown(editor, R.id.selected_image);
        // The merged picture takes the size of the ral1 container, not the photo's 120x80.
        assertEquals(ral1.getWidth(), merged.getWidth());
        assertEquals(ral1.getHeight(), merged.getHeight());
        assertEquals(suit, merged.getPixel(48, 48));
        assertEquals(PHOTO, merged.getPixel(merged.getWidth() / 2, merged.getHeight() / 2));
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.setimagemalitry).getVisibility());
        View done = editor.findViewById(R.id.done);
        assertEquals(View.INVISIBLE, done.getVisibility());

        // the next item drops done into its own place beside share, as the first one did
        editor.findViewById(R.id.suit_dress_2).performClick();
        // Running the looper lets layout or posted work from the click finish before the animation
        // and position are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(editor.animButtonDropA, done.getAnimation());
        assertTrue(editor.findViewById(R.id.share).getRight() <= done.getLeft());

        editor.findViewById(R.id.change_back).performClick();
        // assertSame means change_back shows the very bitmap object held in cropped, not an equal
        // copy.
        assertSame(Select_Image_MenSuit.cropped, shown(editor, R.id.selected_image));
    }

    @Test
    public void shareAsksToSaveFirstThenSaveWritesThePngThatShareSends() throws Exception {
        Men_Suit_Activity editor = openEditor();
        editor.findViewById(R.id.share).performClick();
        assertEquals("First save picture then click to share_btn !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.findViewById(R.id.suit_dress_1).performClick();
        editor.findViewById(R.id.save).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Men Suit Editor");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Saved names are IMG_ followed by digits and .png. The first four bytes are the PNG
        // signature, so the file is a real PNG.
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.png"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, new byte[] {bytes[0], bytes[1], bytes[2], bytes[3]});
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(editor.findViewById(R.id.ral1).getWidth(), picture.getWidth());
        assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.share).performClick();
        // Share now wraps an ACTION_SEND in a chooser that streams the file save just wrote, by
        // its file Uri.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.peldavan.photo.pic.editor.free"));
    }

    @Test
    public void backAsksAndYesClosesTheEditor() {
        Men_Suit_Activity editor = openEditor();
        // Back opens a confirm dialog instead of closing, and only its positive button finishes
        // the editor.
        editor.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}

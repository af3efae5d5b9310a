/*
 * Builds a photo screen that lays one movable, see-through picture over a photo and saves the
 * result. The photo comes from the static field Select_Image_MenSuit.cropped. A thumbnail click
 * loads its drawable into a single overlay ImageView, shows the opacity bar and replays the drop
 * animation on the done button. Touches on the overlay drag, pinch-scale and twist-rotate it
 * through one shared Matrix, with savedMatrix, mode, start, mid, oldDist and oldRotation kept
 * between touch events. Done snapshots ral1's drawing cache into the base photo and hides the
 * overlay so another item can be added on top. Save writes the same kind of snapshot as a PNG and
 * records imagePath, and share needs that path to be set first.
 */
package com.peldavan.photo.pic.editor.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Every thumbnail, tab and button points to this activity's onClick, which switches on the view
 * id. The matrix field is never reset in this class, so a newly picked item starts its gestures
 * from the pose left by the last one.
 */
public class Men_Suit_Activity extends Activity implements View.OnClickListener {


    /**
     * Shows the captured layer that overlay() receives each time done is pressed.
     */
    ImageView pickImage;
    /**
     * Holds the last PNG written by saveBitmap, or null before any save and after a failed one;
     * the share branch of onClick tests it for null before sending.
     */
    File imagePath;
    /**
     * Goes up on each tap of save, before the confirm dialog is answered.
     */
    int counter = 0;
    /**
     * imageView shows the base photo, setimagesuit_dress_s is the one overlay view reused for
     * every item, and dresses, hairs, brads and glass are the four tab buttons that switch panels.
     */
    ImageView imageView, hairs, dresses, brads, glass, setimagesuit_dress_s;
    /**
     * The 24 thumbnails of the first panel; each one loads its own mipmap into the overlay in
     * onClick.
     */
    ImageView suit_dress_1, suit_dress_2, suit_dress_3, suit_dress_4,
            suit_dress_5, suit_dress_6, suit_dress_7, suit_dress_8, suit_dress_9, suit_dress_10, suit_dress_11,
            suit_dress_12, suit_dress_13, suit_dress_14, suit_dress_15, suit_dress_16, suit_dress_17, suit_dress_18,
            suit_dress_19, suit_dress_20, suit_dress_21, suit_dress_22, suit_dress_23, suit_dress_24;
    /**
     * The 18 thumbnails of the second panel, handled in onClick with the same steps as the first.
     */
    ImageView hair_1, hair_2, hair_3, hair_4, hair_5, hair_6, hair_7, hair_8, hair_9, hair_10,
            hair_11, hair_12, hair_13, hair_14, hair_15, hair_16, hair_17, hair_18;
    /**
     * The 20 thumbnails of the third panel, handled the same way.
     */
    ImageView brads_1, brads_2, brads_3, brads_4, brads_5, brads_6, brads_7, brads_8, brads_9, brads_10,
            brads_11, brads_12, brads_13, brads_14, brads_15, brads_16, brads_17, brads_18, brads_19, brads_20;
    /**
     * The 11 thumbnails of the fourth panel, handled the same way.
     */
    ImageView glass_1, glass_2, glass_3, glass_4, glass_5, glass_6, glass_7, glass_8, glass_9, glass_10,
            glass_11;

    /**
     * Variables Declration
     **/

    Animation animButtonDropA;
    /**
     * done merges the overlay into the base photo, save and share write and send a PNG, and newimg
     * (id change_back) puts the cropped photo back.
     */
    ImageView done, save, share, newimg;
    /**
     * frame1 to frame4 are the four panels that the tab buttons show one at a time.
     */
    RelativeLayout frame1, frame2, frame3, frame4, frame5;
    /**
     * The scrolling thumbnail rows. Only layout_suit_dress_s is made visible again in onClick.
     */
    HorizontalScrollView layout_suit_dress_s, layout_hair, layout_brads, layout_glass;
    Uri uri;
    /**
     * The layout whose drawing cache is the picture for both done and save, so whatever it draws
     * ends up in the result.
     */
    RelativeLayout ral1;
    /**
     * Starts as the cropped photo, gets the result of overlay() on done and is reset by
     * change_back.
     */
    Bitmap bitmap;
    /** Scale Part**/
    float oldRotation = 0.0f;
    float[] floatBuffer;
    /**
     * Set to the first two fingers' coordinates when the second finger lands and cleared on down
     * and on any lift; the move step reads only whether it is null.
     */
    float[] lastEvent = null;
    /**
     * The overlay's current transform, shared by the touch handler, which builds it, and
     * overlay(), which draws through it.
     */
    Matrix matrix = new Matrix();
    /**
     * Rebuilt at the overlay view's size on every touch event.
     */
    private Bitmap bmap;
    /**
     * Pivot for pinch scaling, fixed at the midpoint of the first two fingers when the pinch
     * starts.
     */
    private PointF mid = new PointF();
    /**
     * Frame holding the opacity bar; each item click makes it visible.
     */
    FrameLayout sekbar;
    LinearLayout gts;
    InterstitialAd mInterstitialAd;
    SeekBar opacityBar;
    /**
     * Gesture states held in mode. A move drags only in DRAG, so a finger left after a pinch
     * does not undo it.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    PointF midPoint = new PointF();
    /**
     * Starts as NONE, so a move that arrives before any down neither drags nor scales.
     */
    int mode = NONE;
    /**
     * Current finger-line angle, read on each two-finger move.
     */
    float newRot = 0.0f;
    /**
     * Finger spacing when the pinch began; each move scales by newDist / oldDist, so 100 px
     * growing to 150 px gives a scale of 1.5.
     */
    float oldDist = 1f;
    /**
     * Snapshot of matrix taken at each down and pinch start; every move rebuilds from it, so the
     * changes follow the fingers instead of adding up event after event.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * Where the first finger went down; a drag moves the overlay by the finger's offset from this
     * point.
     */
    private PointF start = new PointF();
    PointF startPoint = new PointF();


    /**
     * The layout, the cropped photo, the opacity listener, the view lookups and the drop animation
     * are all set up here before the user can touch anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setimagesuit_dress_s = (ImageView) findViewById(R.id.setimagemalitry);
        imageView = (ImageView) findViewById(R.id.selected_image);
        pickImage = (ImageView) findViewById(R.id.pickImage);

        // The photo is read from a static field of another class, so that screen must have filled
        // it before this activity starts.
        bitmap = Select_Image_MenSuit.cropped;

        imageView.setImageBitmap(bitmap);

        // Opacity bar for the overlay only; the base photo's alpha is never changed.
        opacityBar = (SeekBar) findViewById(R.id.opacity);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                //here you can the seekvalue to set the opacity of your imagview
                setimagesuit_dress_s.setAlpha(0xFF0000 + (0x1000000 * progress));
                // ImageView.setAlpha(int) takes 0 (clear) to 255 (opaque), so the bar's maximum
                // sets how solid the overlay can get; at progress 128 it shows about half
                // see-through.
                setimagesuit_dress_s.setAlpha(opacityBar.getProgress());

            }
        });

        // Views used in onClick are all looked up by these two calls; clicks are delivered on the
        // main thread only after onCreate returns, so every field is set before the first click.
        initialization();
        layoutInitial();

        // Loaded once and reused: each item click restarts it on done.
        animButtonDropA = AnimationUtils.loadAnimation(Men_Suit_Activity.this,
                R.anim.animation_drop_button_a);
        animButtonDropA.reset();
        // setFillAfter keeps done at the animation's end state after it finishes, instead of
        // jumping back to where it started.
        animButtonDropA.setFillAfter(true);

    }


    /**
     * Looks up every thumbnail, button, tab and panel, routes each click to this activity, and
     * puts the gesture listener on the overlay.
     */
    private void initialization() {

        suit_dress_1 = (ImageView) findViewById(R.id.suit_dress_1);
        suit_dress_1.setOnClickListener(this);

        suit_dress_2 = (ImageView) findViewById(R.id.suit_dress_2);
        suit_dress_2.setOnClickListener(this);

        suit_dress_3 = (ImageView) findViewById(R.id.suit_dress_3);
        suit_dress_3.setOnClickListener(this);

        suit_dress_4 = (ImageView) findViewById(R.id.suit_dress_4);
        suit_dress_4.setOnClickListener(this);

        suit_dress_5 = (ImageView) findViewById(R.id.suit_dress_5);
        suit_dress_5.setOnClickListener(this);

        suit_dress_6 = (ImageView) findViewById(R.id.suit_dress_6);
        suit_dress_6.setOnClickListener(this);

        suit_dress_7 = (ImageView) findViewById(R.id.suit_dress_7);
        suit_dress_7.setOnClickListener(this);

        suit_dress_8 = (ImageView) findViewById(R.id.suit_dress_8);
        suit_dress_8.setOnClickListener(this);

        suit_dress_9 = (ImageView) findViewById(R.id.suit_dress_9);
        suit_dress_9.setOnClickListener(this);

        suit_dress_10 = (ImageView) findViewById(R.id.suit_dress_10);
        suit_dress_10.setOnClickListener(this);

        suit_dress_11 = (ImageView) findViewById(R.id.suit_dress_11);
        suit_dress_11.setOnClickListener(this);

        suit_dress_12 = (ImageView) findViewById(R.id.suit_dress_12);
        suit_dress_12.setOnClickListener(this);

        suit_dress_13 = (ImageView) findViewById(R.id.suit_dress_13);
        suit_dress_13.setOnClickListener(this);

        suit_dress_14 = (ImageView) findViewById(R.id.suit_dress_14);
        suit_dress_14.setOnClickListener(this);

        suit_dress_15 = (ImageView) findViewById(R.id.suit_dress_15);
        suit_dress_15.setOnClickListener(this);

        suit_dress_16 = (ImageView) findViewById(R.id.suit_dress_16);
        suit_dress_16.setOnClickListener(this);

        suit_dress_17 = (ImageView) findViewById(R.id.suit_dress_17);
        suit_dress_17.setOnClickListener(this);

        suit_dress_18 = (ImageView) findViewById(R.id.suit_dress_18);
        suit_dress_18.setOnClickListener(this);

        suit_dress_19 = (ImageView) findViewById(R.id.suit_dress_19);
        suit_dress_19.setOnClickListener(this);

        suit_dress_20 = (ImageView) findViewById(R.id.suit_dress_20);
        suit_dress_20.setOnClickListener(this);

        suit_dress_21 = (ImageView) findViewById(R.id.suit_dress_21);
        suit_dress_21.setOnClickListener(this);

        suit_dress_22 = (ImageView) findViewById(R.id.suit_dress_22);
        suit_dress_22.setOnClickListener(this);

        suit_dress_23 = (ImageView) findViewById(R.id.suit_dress_23);
        suit_dress_23.setOnClickListener(this);

        suit_dress_24 = (ImageView) findViewById(R.id.suit_dress_24);
        suit_dress_24.setOnClickListener(this);

        // The four action buttons share the same onClick as the thumbnails, told apart by id.
        done = (ImageView) findViewById(R.id.done);
        done.setOnClickListener(this);

        save = (ImageView) findViewById(R.id.save);
        save.setOnClickListener(this);

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(this);

        newimg = (ImageView) findViewById(R.id.change_back);
        newimg.setOnClickListener(this);

        /* Selection */

        dresses = (ImageView) findViewById(R.id.image_1);
        dresses.setOnClickListener(this);

        hairs = (ImageView) findViewById(R.id.image_2);
        hairs.setOnClickListener(this);

        brads = (ImageView) findViewById(R.id.image_3);
        brads.setOnClickListener(this);

        glass = (ImageView) findViewById(R.id.image_4);
        glass.setOnClickListener(this);

        // Each tab case in onClick sets exactly one of these four panels VISIBLE and the other
        // three INVISIBLE.
        frame1 = (RelativeLayout) findViewById(R.id.frames);
        frame2 = (RelativeLayout) findViewById(R.id.frames_hair);
        frame3 = (RelativeLayout) findViewById(R.id.frames_brads);
        frame4 = (RelativeLayout) findViewById(R.id.frames_glass);


        // Second panel's thumbnails.
        hair_1 = (ImageView) findViewById(R.id.hair_1);
        hair_1.setOnClickListener(this);

        hair_2 = (ImageView) findViewById(R.id.hair_2);
        hair_2.setOnClickListener(this);

        hair_3 = (ImageView) findViewById(R.id.hair_3);
        hair_3.setOnClickListener(this);

        hair_4 = (ImageView) findViewById(R.id.hair_4);
        hair_4.setOnClickListener(this);

        hair_5 = (ImageView) findViewById(R.id.hair_5);
        hair_5.setOnClickListener(this);

        hair_6 = (ImageView) findViewById(R.id.hair_6);
        hair_6.setOnClickListener(this);

        hair_7 = (ImageView) findViewById(R.id.hair_7);
        hair_7.setOnClickListener(this);

        hair_8 = (ImageView) findViewById(R.id.hair_8);
        hair_8.setOnClickListener(this);

        hair_9 = (ImageView) findViewById(R.id.hair_9);
        hair_9.setOnClickListener(this);

        hair_10 = (ImageView) findViewById(R.id.hair_10);
        hair_10.setOnClickListener(this);

        hair_11 = (ImageView) findViewById(R.id.hair_11);
        hair_11.setOnClickListener(this);

        hair_12 = (ImageView) findViewById(R.id.hair_12);
        hair_12.setOnClickListener(this);

        hair_13 = (ImageView) findViewById(R.id.hair_13);
        hair_13.setOnClickListener(this);

        hair_14 = (ImageView) findViewById(R.id.hair_14);
        hair_14.setOnClickListener(this);

        hair_15 = (ImageView) findViewById(R.id.hair_15);
        hair_15.setOnClickListener(this);

        hair_16 = (ImageView) findViewById(R.id.hair_16);
        hair_16.setOnClickListener(this);

        hair_17 = (ImageView) findViewById(R.id.hair_17);
        hair_17.setOnClickListener(this);

        hair_18 = (ImageView) findViewById(R.id.hair_18);
        hair_18.setOnClickListener(this);

        /* Mustaches */

        brads_1 = (ImageView) findViewById(R.id.brads_1);
        brads_1.setOnClickListener(this);

        brads_2 = (ImageView) findViewById(R.id.brads_2);
        brads_2.setOnClickListener(this);

        brads_3 = (ImageView) findViewById(R.id.brads_3);
        brads_3.setOnClickListener(this);

        brads_4 = (ImageView) findViewById(R.id.brads_4);
        brads_4.setOnClickListener(this);

        brads_5 = (ImageView) findViewById(R.id.brads_5);
        brads_5.setOnClickListener(this);

        brads_6 = (ImageView) findViewById(R.id.brads_6);
        brads_6.setOnClickListener(this);

        brads_7 = (ImageView) findViewById(R.id.brads_7);
        brads_7.setOnClickListener(this);

        brads_8 = (ImageView) findViewById(R.id.brads_8);
        brads_8.setOnClickListener(this);

        brads_9 = (ImageView) findViewById(R.id.brads_9);
        brads_9.setOnClickListener(this);

        brads_10 = (ImageView) findViewById(R.id.brads_10);
        brads_10.setOnClickListener(this);

        brads_11 = (ImageView) findViewById(R.id.brads_11);
        brads_11.setOnClickListener(this);

        brads_12 = (ImageView) findViewById(R.id.brads_12);
        brads_12.setOnClickListener(this);

        brads_13 = (ImageView) findViewById(R.id.brads_13);
        brads_13.setOnClickListener(this);

        brads_14 = (ImageView) findViewById(R.id.brads_14);
        brads_14.setOnClickListener(this);

        brads_15 = (ImageView) findViewById(R.id.brads_15);
        brads_15.setOnClickListener(this);

        brads_16 = (ImageView) findViewById(R.id.brads_16);
        brads_16.setOnClickListener(this);

        brads_17 = (ImageView) findViewById(R.id.brads_17);
        brads_17.setOnClickListener(this);

        brads_18 = (ImageView) findViewById(R.id.brads_18);
        brads_18.setOnClickListener(this);

        brads_19 = (ImageView) findViewById(R.id.brads_19);
        brads_19.setOnClickListener(this);

        brads_20 = (ImageView) findViewById(R.id.brads_20);
        brads_20.setOnClickListener(this);

        /* Glasses */

        glass_1 = (ImageView) findViewById(R.id.glass_1);
        glass_1.setOnClickListener(this);

        glass_2 = (ImageView) findViewById(R.id.glass_2);
        glass_2.setOnClickListener(this);

        glass_3 = (ImageView) findViewById(R.id.glass_3);
        glass_3.setOnClickListener(this);

        glass_4 = (ImageView) findViewById(R.id.glass_4);
        glass_4.setOnClickListener(this);

        glass_5 = (ImageView) findViewById(R.id.glass_5);
        glass_5.setOnClickListener(this);

        glass_6 = (ImageView) findViewById(R.id.glass_6);
        glass_6.setOnClickListener(this);

        glass_7 = (ImageView) findViewById(R.id.glass_7);
        glass_7.setOnClickListener(this);

        glass_8 = (ImageView) findViewById(R.id.glass_8);
        glass_8.setOnClickListener(this);

        glass_9 = (ImageView) findViewById(R.id.glass_9);
        glass_9.setOnClickListener(this);

        glass_10 = (ImageView) findViewById(R.id.glass_10);
        glass_10.setOnClickListener(this);

        glass_11 = (ImageView) findViewById(R.id.glass_11);
        glass_11.setOnClickListener(this);

        // Turns raw touches on the overlay into a drag, a pinch scale or a two-finger rotation,
        // keeping the state between events in the activity's fields.
        setimagesuit_dress_s.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Each touch raises the overlay above its siblings in its parent, so it stays
                // drawn over the photo.
                setimagesuit_dress_s.bringToFront();

                // The cast holds because this listener is only set on the overlay ImageView.
                ImageView view = (ImageView) v;

                // Handle touch events here...

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    // One finger down starts a drag from the current pose.
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    // A second finger starts a pinch only when the fingers are more than 10 px
                    // apart; nearer than that, mode stays DRAG from the first finger's down.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // For example, fingers at (0,0) and (30,40) are 50 px apart, which clears
                        // the threshold.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, event);
                            mode = ZOOM;
                        }

                        // Stored in the order x0, x1, y0, y1.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        // The rotation baseline is taken even when the pinch threshold was not
                        // met.
                        oldRotation = rotation(event);
                        break;
                    // Lifting any finger ends the gesture; the next ACTION_DOWN takes a fresh
                    // snapshot of matrix.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    // Only ZOOM and DRAG change the matrix; in NONE a move is ignored except that
                    // the pose is applied again below.
                    case MotionEvent.ACTION_MOVE:
                        if (mode == ZOOM) {
                            float newDist = spacing(event);
                            // A spacing of 10 px or less is skipped so that a tiny divisor or
                            // near-touching fingers cannot blow up the scale.
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                // Scale is relative to the start of the pinch: spacing 100 px at
                                // the start and 150 px now gives 1.5, and 50 px now gives 0.5.
                                float scale = (newDist / oldDist);

                                // Scaling about the fixed midpoint keeps the spot between the
                                // fingers still on screen.
                                matrix.postScale(scale, scale, mid.x, mid.y);

                            }
                            if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
                                newRot = rotation(event);
                                // Degrees turned since the second finger landed: a finger line at
                                // 30 degrees then and 45 degrees now gives 15.
                                float r = newRot - oldRotation;
                                // Android matrix values are row-major: [0] scale x, [1] skew x,
                                // [2] translate x, [3] skew y, [4] scale y, [5] translate y.
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[2];
                                float ty = values[5];
                                float sx = values[0];
                                // The pivot is the view's centre mapped through the matrix, so it
                                // stays on the overlay's centre when the matrix already carries a
                                // rotation. getWidth() / 2 is integer division, so a width of 201
                                // gives 100 before mapping.
                                float xc = (view.getWidth() / 2) * sx + (view.getHeight() / 2) * values[1];
                                float yc = (view.getWidth() / 2) * values[3] + (view.getHeight() / 2) * values[4];
                                // When the scale step above ran, matrix had just been reset from
                                // savedMatrix, so r is applied once to the starting pose instead
                                // of adding up on each move.
                                matrix.postRotate(r, tx + xc, ty + yc);
                                // Leaving the switch here skips the drag block below for this
                                // event.
                                break;
                            }
                        }
                        // The drag is rebuilt from the snapshot each time: a finger that went down
                        // at (100,200) and is now at (130,180) gives postTranslate(30, -20).
                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                        }
                        break;
                }

                // The pose is applied on every event, including down and up, so the view always
                // shows the latest matrix.
                view.setImageMatrix(matrix);
                // RGB_565 has no alpha channel, so this copy of the view's drawing is fully
                // opaque.
                bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(bmap);
                view.draw(canvas);

                // Returning true consumes the event, so the view keeps getting the rest of the
                // gesture (moves and lifts).
                return true;
            }

            /** Determine the space between the first two fingers */
            private float spacing(MotionEvent event) {

                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            /** Calculate the mid point of the first two fingers */
            private void midPoint(PointF point, MotionEvent event) {

                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);

                point.set(x / 2, y / 2);
            }

            // Angle of the vector from finger 1 to finger 0, from atan2, in degrees between -180
            // and 180; dx 10 and dy 10 give 45.
            private float rotation(MotionEvent event) {

                double delta_x = (event.getX(0) - event.getX(1));
                double delta_y = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(delta_y, delta_x);
                return (float) Math.toDegrees(radians);
            }

        });

    }

    /**
     * Looks up the rows, the capture layout ral1, the opacity frame and gts; onClick reads ral1
     * and sekbar, so this must run before any click.
     */
    private void layoutInitial() {

        layout_suit_dress_s = (HorizontalScrollView) findViewById(R.id.layout_suit_dress);
        layout_hair = (HorizontalScrollView) findViewById(R.id.layout_hair);
        layout_brads = (HorizontalScrollView) findViewById(R.id.layout_brads);
        layout_glass = (HorizontalScrollView) findViewById(R.id.layout_glass);
        ral1 = (RelativeLayout) findViewById(R.id.ral1);
        sekbar = (FrameLayout) findViewById(R.id.alpha);
        gts = (LinearLayout) findViewById(R.id.gts);

    }

    /**
     * One handler for every clickable view, picked by id: actions, tabs, then one case per
     * thumbnail.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Merges the overlay into the base photo by capturing what ral1 currently draws.
            case R.id.done:

                ral1.setDrawingCacheEnabled(true);
                ral1.buildDrawingCache(true);
                // The bitmap is made from the cache before the cache is switched off, so b keeps
                // the pixels after the cache is released.
                Bitmap b = Bitmap.createBitmap(ral1.getDrawingCache());
                ral1.setDrawingCacheEnabled(false);
                done.clearAnimation();


                // Reads the photo as it was before this merge; the cast works because imageView
                // was filled with setImageBitmap.
                Bitmap first = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                // The base view now shows the capture, which already contains the overlay, and the
                // overlay is hidden next so it is not drawn twice.
                imageView.setImageBitmap(b);
                setimagesuit_dress_s.setVisibility(View.INVISIBLE);


                // overlay draws b and then the old photo through the gesture matrix; the result
                // goes into the bitmap field, and pickImage receives b.
                bitmap = overlay(b, first);
                // INVISIBLE, as before the first item, keeps done's place in the row, where the
                // next item's drop animation shows it again.
                done.setVisibility(View.INVISIBLE);


                break;
            // Nothing is written until the dialog's Yes: that runs takeScreenshot and saveBitmap
            // on the main thread.
            case R.id.save:
                counter++;

                new AlertDialog.Builder(Men_Suit_Activity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Save")
                        .setMessage("Are you sure you want to save it?\nSDCard/Men Suit Editor")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                saveBitmap(takeScreenshot());

                            }

                        })
                        .setNegativeButton("No", null).show();

                break;
            // Sends the last saved PNG; without a successful save first, only a toast is shown.
            case R.id.share:

                if (imagePath != null) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    Environment.getExternalStorageDirectory();
                    Uri uri = Uri.fromFile(imagePath);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("text/plain");
                    share.setType("image/*");
                    String shareBody = "Men Suit Photo Editor\n" +
                            "Let me recommend you this application\n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName();
                    share.putExtra(Intent.EXTRA_SUBJECT, "Photo free");
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Lets the receiving app read the attached URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser lets the user pick the receiving app every time.
                    startActivity(Intent.createChooser(share, "send"));

                } else {
                    Toast.makeText(Men_Suit_Activity.this, "First save picture then click to share_btn !", Toast.LENGTH_SHORT).show();
                }
                break;

            // Restores the base to the cropped photo, dropping every merged item; the overlay, its
            // matrix and imagePath stay as they are.
            case R.id.change_back:

                bitmap = Select_Image_MenSuit.cropped;
                imageView.setImageBitmap(bitmap);


                break;

            // Each item case does the same four steps: show the overlay with its drawable, show
            // the opacity bar, replay the drop animation on done, and show the first row.
            case R.id.suit_dress_1:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                // Only the drawable changes; the matrix stays, so the new item keeps the last
                // pose.
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_1);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_2:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_2);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_3:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_3);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_4:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_4);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_5:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_5);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_6:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_6);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_7:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_7);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_8:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_8);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_9:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_9);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_10:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_10);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_11:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_11);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_12:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_12);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_13:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_13);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_14:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_14);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_15:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_15);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_16:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_16);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_17:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_17);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_18:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_18);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_19:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_19);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_20:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_20);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_21:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_21);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_22:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_22);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_23:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_23);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;
            case R.id.suit_dress_24:
                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.photo_suit_24);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);
                break;

            /* Selection code */

            case R.id.image_1:

                dresses.setBackgroundResource(R.drawable.suit_button_sel);
                hairs.setBackgroundResource(R.drawable.hair_icon);
                brads.setBackgroundResource(R.drawable.mus_icon);
                glass.setBackgroundResource(R.drawable.glass_icon);
                frame1.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.INVISIBLE);
                frame3.setVisibility(View.INVISIBLE);
                frame4.setVisibility(View.INVISIBLE);
                // Turns on ral1's drawing cache; the done case turns it off again after each
                // capture.
                ral1.setDrawingCacheEnabled(true);
                break;

            case R.id.image_2:

                dresses.setBackgroundResource(R.drawable.dress_icon);
                hairs.setBackgroundResource(R.drawable.hair_btn_sel);
                brads.setBackgroundResource(R.drawable.mus_icon);
                glass.setBackgroundResource(R.drawable.glass_icon);
                frame1.setVisibility(View.INVISIBLE);
                frame2.setVisibility(View.VISIBLE);
                frame3.setVisibility(View.INVISIBLE);
                frame4.setVisibility(View.INVISIBLE);
                ral1.setDrawingCacheEnabled(true);
                break;

            case R.id.image_3:

                dresses.setBackgroundResource(R.drawable.dress_icon);
                hairs.setBackgroundResource(R.drawable.hair_icon);
                brads.setBackgroundResource(R.drawable.mus_icon_select);
                glass.setBackgroundResource(R.drawable.glass_icon);
                frame1.setVisibility(View.INVISIBLE);
                frame2.setVisibility(View.INVISIBLE);
                frame3.setVisibility(View.VISIBLE);
                frame4.setVisibility(View.INVISIBLE);
                ral1.setDrawingCacheEnabled(true);
                break;

            case R.id.image_4:

                dresses.setBackgroundResource(R.drawable.dress_icon);
                hairs.setBackgroundResource(R.drawable.hair_icon);
                brads.setBackgroundResource(R.drawable.mus_icon);
                glass.setBackgroundResource(R.drawable.glass_icon_select);
                frame1.setVisibility(View.INVISIBLE);
                frame2.setVisibility(View.INVISIBLE);
                frame3.setVisibility(View.INVISIBLE);
                frame4.setVisibility(View.VISIBLE);
                ral1.setDrawingCacheEnabled(true);
                break;

            // Hair items follow the same steps as the first panel's items, with their own mipmap.
            case R.id.hair_1:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_1);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_2:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_2);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_3:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_3);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_4:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_4);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_5:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_5);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_6:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_6);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_7:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_7);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_8:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_8);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_9:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_9);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_10:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_10);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_11:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_11);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_12:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_12);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_13:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_13);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_14:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_14);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_15:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_15);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_16:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_16);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_17:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_17);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.hair_18:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.img_18);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            // Third-panel items follow the same steps, each with its own mipmap.
            case R.id.brads_1:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_1);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_2:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_2);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_3:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_3);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_4:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_4);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_5:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_5);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_6:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_6);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_7:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_7);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_8:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_8);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_9:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_9);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_10:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_10);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_11:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_11);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_12:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_12);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_13:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_13);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_14:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_14);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_15:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_15);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_16:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_16);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_17:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_17);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_18:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_18);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_19:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_19);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.brads_20:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.mustachi_20);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            // Fourth-panel items follow the same steps, each with its own mipmap.
            case R.id.glass_1:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_1);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_2:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_2);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_3:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_3);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_4:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_4);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_5:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_5);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_6:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_6);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_7:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_7);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_8:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_8);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_9:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_9);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_10:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_10);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

            case R.id.glass_11:

                setimagesuit_dress_s.setVisibility(View.VISIBLE);
                setimagesuit_dress_s.setImageResource(R.mipmap.glass_11);

                sekbar.setVisibility(View.VISIBLE);
                done.startAnimation(animButtonDropA);
                layout_suit_dress_s.setVisibility(View.VISIBLE);

                break;

        }

    }

    /**
     * Builds a send intent for the last saved PNG with the recommend text; imagePath must be
     * non-null, because Uri.fromFile needs a file. Unlike the share case in onClick, it adds no
     * read grant and no chooser.
     */
    private Intent createShareIntent() {

        Environment.getExternalStorageDirectory();
        Uri uri = Uri.fromFile(imagePath);
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");
        String shareBody = "Men Suit Photo Editor\n" +
                "Let me recommend you this application\n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Photo free");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        return shareIntent;

    }

    /**
     * Writes the given bitmap as a PNG in a DCIM subfolder and remembers where it went, for share
     * to use later.
     */
    public void saveBitmap(Bitmap bitmap) {

        // Built from the external storage root, so the file lands in shared storage.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Men Suit Editor");

        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws FileNotFoundException, which the catch below handles.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The name carries currentTimeMillis, so two saves in the same millisecond share one name.
        // imagePath is assigned before the write and cleared if it fails; share only checks that
        // it is non-null.
        imagePath = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");

        // Declared outside the try so the stream can be reached after it is opened; it is closed
        // only on the path that succeeds.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagePath);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // This toast appears once the picture is written and the file closed.
            Toast.makeText(Men_Suit_Activity.this, "saved successfully", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            // Failures are logged, and imagePath is cleared so that share sends no missing file.
            Log.e("GREC", e.getMessage(), e);
            imagePath = null;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            imagePath = null;
        }
    }

    /**
     * Returns ral1's drawing cache itself rather than a copy, so the caller must use it at once,
     * as saveBitmap does.
     */
    public Bitmap takeScreenshot() {
        ral1.setDrawingCacheEnabled(true);
        return ral1.getDrawingCache();
    }


    /* Overlay Images */
    private Bitmap overlay(Bitmap b, Bitmap bm2) {
        // The result matches b in size and config, so anything of bm2 that the matrix places
        // outside b's bounds is cut off.
        Bitmap bmOverlay = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
        Canvas canvas = new Canvas(bmOverlay);

        // pickImage shows the capture, not the combined result.
        pickImage.setImageBitmap(b);
        // An identity matrix draws b at the origin, unscaled.
        canvas.drawBitmap(b, new Matrix(), null);
        // bm2 is drawn through the gesture matrix, so it takes the same pose the user gave the
        // overlay view.
        canvas.drawBitmap(bm2, matrix, null);

        return bmOverlay;
    }

    /**
     * The lifecycle overrides below only call super and add nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back does not close the screen at once; it asks first.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(Men_Suit_Activity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Editor")
                .setMessage("Are you sure you want to close Men Suit free 2018?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish runs only on Yes; No just dismisses the dialog and the editor
                        // stays open.
                        finish();
                    }

                })
                .setNegativeButton("No", null).show();

    }
}

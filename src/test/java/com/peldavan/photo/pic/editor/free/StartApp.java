/*
 * Builds the splash with setup, polls its shadow until it has started an activity, then builds
 * Activity_Start from that intent. picture draws each decor view into a bitmap and compresses it
 * to a PNG file.
 */
package com.peldavan.photo.pic.editor.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as Android would: the launcher activity, then the
 * screen the splash asks for. Writes a PNG of each screen under target/. Run with
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SP_Activity.class).setup().get();
        picture(splash, "target/screen-splash.png");
        Intent next;
        // Polls every 100 ms in real time with no limit, so the test waits as long as the splash
        // takes to start something.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        picture(Robolectric.buildActivity(Activity_Start.class, next).setup().get(), "target/screen-start.png");
    }

    static void picture(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, which must already be laid out, because createBitmap throws
        // for a width or height of 0.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}

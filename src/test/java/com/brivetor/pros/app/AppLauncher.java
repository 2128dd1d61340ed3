/*
 * Opens the app as a user would, against the local server. It waits for the main activity and lets
 * it settle, then prints every visible non-empty text and writes a PNG of the whole window. Native
 * graphics and the fixed phone-sized qualifiers give a real bitmap of a set size.
 */
package com.brivetor.pros.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.testing.AppRunner;
import app.testing.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stub server, then the app from its launcher intent until the
 * main screen shows; prints that screen and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        StubServer.start();
        // The finally block stops the server even when the launch or the capture fails.
        try {
            IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
            // Gives pending work time to fill the screen before it is read and drawn.
            AppRunner.idle(2000);
            View root = main.getWindow().getDecorView();
            StringBuilder screen = new StringBuilder("Screen shown: " + main.getClass().getSimpleName() + "\n");
            describe(root, screen);
            System.out.println(screen);
            // The bitmap takes the decor view's laid-out size, so drawing the decor view captures
            // the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and the target folder must
            // already exist or FileOutputStream throws.
            File shot = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        } finally {
            StubServer.stop();
        }
    }

    // The texts on screen, in layout order.
    private static void describe(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Visiting children depth first, in index order, gives the printed layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

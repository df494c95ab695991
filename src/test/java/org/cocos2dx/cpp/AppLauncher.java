/*
 * Robolectric test that starts the app on a 1280x720 landscape screen, opens a gift pack as the
 * game does and saves the drawn screen as a PNG. It asserts nothing; its output is the image file.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on a landscape screen, opens the gift pack as the game does, and writes the
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		AppActivity.showLiBao(0);
		// Idling the main looper lets any work posted to the main thread finish before drawing.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// The activity's window is drawn first and the dialog's window over it on the same canvas;
		// with no dialog, only the activity appears.
		app.getWindow().getDecorView().draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) {
			dialog.getWindow().getDecorView().draw(canvas);
		}
		// The target directory must already exist or the stream cannot be opened; PNG is lossless,
		// so the quality of 100 does not change the output.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen written to target/screen.png");
	}
}

/*
 * Drives the app from outside. It resolves the launcher intent through the package manager and
 * builds that activity through its full lifecycle. It then advances the main looper's clock so the
 * splash's delayed work runs, and builds whatever activity the splash requested. Each screen is
 * drawn off-screen into a bitmap the size of its decor view.
 */
package com.miteren.kidsdrawingboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, run by the README's start command: does the phone's part under Robolectric. It starts
 * the manifest's launcher activity, lets its second pass, starts the activity it asked for, and
 * writes a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = startActivity(launch);
        // One simulated second of main-looper time. The splash test shows the board starts at
        // exactly one second, so a shorter idle would leave getNextStartedActivity null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity board = startActivity(shadowOf(splash).getNextStartedActivity());
        screenshot(splash, "splash");
        screenshot(board, "board");
    }

    private Activity startActivity(Intent intent) throws ClassNotFoundException {
        // Robolectric builds from a class, so the class is loaded by the name in the intent's
        // component; a null component would throw here.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view to have been
        // laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, and made absolute so the printed path is unambiguous;
        // if target does not exist, the stream fails.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}

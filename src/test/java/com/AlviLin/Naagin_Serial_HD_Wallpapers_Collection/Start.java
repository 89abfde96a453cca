package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher would, under Robolectric: the launcher entry that -Dwall names
 * (default Naagin_Wall_4), on the database file that -Dfirebase.database names (default the
 * sample), and writes a picture of its window to target/ENTRY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String wall = System.getProperty("wall", "Naagin_Wall_4");
        View window = launch(wall).getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/" + wall + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the launcher entry of the manifest whose class has the given name. */
    static Activity launch(String name) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.endsWith("." + name)) {
                return show(main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
            }
        }
        throw new IllegalArgumentException("No launcher entry " + name);
    }

    /** Starts the activity that the intent names, and runs the main looper until its images are in. */
    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int round = 0; round < 500 && (round == 0 || loading(activity.getWindow().getDecorView())); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        return activity;
    }

    private static boolean loading(View view) {
        if (view.isLayoutRequested() || view.getTag() instanceof Request && ((Request) view.getTag()).isRunning()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}

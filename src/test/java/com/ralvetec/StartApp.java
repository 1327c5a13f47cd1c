/*
 * Runs the app without a device under Robolectric with native graphics, serving the folder given
 * by -Dmedia through MediaStoreProvider. It starts the activity that answers the launcher intent,
 * then loops, advancing the main looper. In the loop it answers each new permission request with a
 * grant and follows each activity the current screen starts. The loop ends after 30 rounds in a
 * row with neither. It then prints the screen's class, its visible texts and the latest toast, and
 * saves the window as a PNG at -Dshot, or at target/screen.png by default.
 */
package com.ralvetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import mediastore.MediaStoreProvider;

/**
 * The start (not a test): {@code mvn test -Dtest=StartApp -Dmedia=FOLDER}. Starts the launcher
 * activity as Android's launcher would, with the MediaStore stand-in serving FOLDER, allows the
 * storage permission when the app asks, follows the screens it opens, then prints the texts on
 * screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Defaults to the working directory and stops at once if the path is not a folder.
        File folder = new File(System.getProperty("media", "."));
        if (!folder.isDirectory()) throw new IllegalArgumentException("-Dmedia must name a folder: " + folder);
        MediaStoreProvider.install(folder.getAbsoluteFile());
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to the app's own package, and found.get(0) takes the first match,
        // so the run fails if no launcher activity is found.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity current = start(launch);
        ShadowActivity.PermissionsRequest answered = null;
        // Each round sleeps 100 ms of real time and advances the looper by 200 ms. Any event
        // resets quiet, so the loop ends 30 idle rounds, about 3 s real and 6 s of looper time,
        // after the last event.
        for (int quiet = 0; quiet < 30; quiet++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            // Comparing by identity with the last answered request keeps the same request from
            // being answered on every round.
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A new int array holds only zeros, which is PERMISSION_GRANTED for every
                // requested permission.
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                quiet = 0;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            // Intents without a component are skipped, because start needs a class name.
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quiet = 0;
            }
        }

        System.out.println("Screen: " + current.getClass().getName());
        View decor = current.getWindow().getDecorView();
        printTexts(decor);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // The bitmap takes the size of the laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    /**
     * Loads the component's class by name and takes it through setup, as a launch would.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth first, in child order. A view that is not VISIBLE is skipped together with all of its
     * children, and only TextViews with non-empty text are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}

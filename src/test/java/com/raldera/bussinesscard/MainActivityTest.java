/*
 * Runs as a single test under native graphics, so the first screen is rendered into an actual
 * bitmap. The four entries and their expected screens are paired by index, and each opened intent
 * is used to build its screen.
 */
package com.raldera.bussinesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android's launcher does and saves a picture of the first screen to
 * target/main-activity.png; then each entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndEachEntryOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must exist there when
        // the test runs.
        try (FileOutputStream out = new FileOutputStream(new File("target/main-activity.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Entries and screens pair up by index, so a new entry on MainActivity needs one item in
        // each array at the same position.
        int[] entries = {R.id.horizontal, R.id.multi, R.id.vertical, R.id.profiles};
        Class<?>[] screens = {Horizontal_card.class, Multi_card.class, YourProfile.class, Manageprofile.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each screen is started from the intent that was actually sent, so it gets its
            // extras. isFinishing being false means the screen did not call finish while starting.
            Activity shown = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            assertFalse(shown.isFinishing());
            if (screens[i] == YourProfile.class) {
                // Only YourProfile's intent has its extra checked.
                assertEquals("verti", opened.getStringExtra("data"));
            }
        }
    }
}

/*
 * Starts the app the way a launcher does. launcherIntent asks the package manager for the
 * package's launch intent, and launch builds and resumes the activity that intent names. print
 * then walks the resulting window's views depth first, printing each shown TextView.
 * MenuActivityTest reuses launcherIntent and launch.
 */
package com.dalvitix.learnarabic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part, for trying the app: starts the manifest's MAIN/LAUNCHER activity under
 * Robolectric and prints the texts its screen shows. Left out of the plain test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The manifest's MAIN/LAUNCHER activity, as the host finds it. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null if the manifest has no launcher activity, and launch then throws
        // NullPointerException.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the activity that the intent names, as the host does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible, so
        // isShown can be true.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Device.giveClips();
        Activity activity = launch(launcherIntent());
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // Buttons are TextViews, so their labels print too; a hidden TextView prints nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

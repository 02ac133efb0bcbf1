/*
 * Checks the menu screen, reached through the manifest's launcher intent as the host would start
 * it. It also checks that each of the three buttons starts its own screen while the menu stays
 * open. Robolectric does not start a requested activity itself, so open takes the recorded intent
 * and builds it with Start.launch.
 */
package com.dalvitix.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    Activity menu;

    @Before
    public void start() throws ClassNotFoundException {
        Device.giveClips();
        menu = Start.launch(Start.launcherIntent());
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnTheMenuWithThreeWordedButtons() {
        assertTrue(menu instanceof MenuActivity);
        assertEquals("Letters", text(menu, R.id.mainButton));
        assertEquals("Numbers", text(menu, R.id.numbersButton));
        assertEquals("About", text(menu, R.id.aboutButton));
    }

    /** Taps the button and starts what it asked for; the menu stays, to be returned to. */
    Activity open(int buttonId) throws ClassNotFoundException {
        menu.findViewById(buttonId).performClick();
        // getNextStartedActivity hands back the intent the click asked to start and removes it, so
        // each open call sees only its own tap.
        Activity opened = Start.launch(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
        return opened;
    }

    @Test
    public void eachButtonOpensItsScreen() throws ClassNotFoundException {
        assertTrue(open(R.id.mainButton) instanceof MainActivity);
        assertTrue(open(R.id.numbersButton) instanceof NumbersActivity);
        Activity about = open(R.id.aboutButton);
        assertTrue(about instanceof AboutUsActivity);
        // The about screen's content is expected to be a single TextView holding the about_text
        // string.
        TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), shown.getText().toString());
    }
}

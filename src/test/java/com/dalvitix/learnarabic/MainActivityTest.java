/*
 * Drives MainActivity, the letter screen, under Robolectric. Each test builds a fresh activity
 * after giveClips, then taps, swipes or calls its methods. It checks the page text, which button
 * is red, the newest clip, the page transformer's output, the exit path, the options item and the
 * saved page. The letter pager runs backwards against the buttons: btnN shows item 28 - N, so btn1
 * is item 27 and btn28 is item 0.
 */
package com.dalvitix.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void open() {
        Device.giveClips();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensOnTheFirstLetterAndPlaysTheIntro() {
        // A fresh screen opens on item 27, the first letter, with the letters intro clip rather
        // than a letter clip.
        assertEquals(27, activity.viewPager.getCurrentItem());
        Device.assertShows(activity, activity.viewPager, 28, "أ أسد", 1, R.raw.letters);
        assertEquals(R.drawable.asad, Device.picture(activity.viewPager));
    }

    @Test
    public void buttonsAndSwipesShowTheirLetterAndPlayItsClip() {
        Device.tap(activity, R.id.btn3, activity.viewPager);
        Device.assertShows(activity, activity.viewPager, 28, "ت تفاح", 3, R.raw.a03);

        Device.tap(activity, R.id.btn28, activity.viewPager);
        Device.assertShows(activity, activity.viewPager, 28, "ي يد", 28, R.raw.a28);

        // Swiping left from page 0 shows page 1, the letter of btn27.
        Device.swipe(activity.viewPager, -activity.viewPager.getWidth() / 2f);
        Device.assertShows(activity, activity.viewPager, 28, "و ولد", 27, R.raw.a27);

        // A drag that springs back selects no page: nothing changes.
        int clips = Device.clips.size();
        // Five pixels is too short a drag to change page, so no page is selected, no clip is made
        // and btn27 stays red.
        Device.swipe(activity.viewPager, 5);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(clips, Device.clips.size());
        Device.assertOnlyRed(activity, 28, 27);
    }

    @Test
    public void pagesShrinkAndFadeAsTheyMove() {
        View page = new View(activity);
        // The layout gives the page a size of 1000 by 1600 pixels for the transformer to read.
        page.layout(0, 0, 1000, 1600);
        // ZoomPageTransformer is an inner class, so it is made on the activity instance.
        MainActivity.ZoomPageTransformer transformer = activity.new ZoomPageTransformer();
        // At -0.1 the page is expected at scale 0.9, shifted 10 pixels right and at alpha about
        // 0.667; at -0.5, scale 0.85 and alpha 0.5; past one page either way, alpha 0.
        transformer.transformPage(page, -0.1f);
        assertEquals(0.9f, page.getScaleX(), 1e-4);
        assertEquals(0.9f, page.getScaleY(), 1e-4);
        assertEquals(10f, page.getTranslationX(), 1e-3);
        assertEquals(0.667f, page.getAlpha(), 1e-3);
        transformer.transformPage(page, -0.5f);
        assertEquals(0.85f, page.getScaleX(), 1e-4);
        assertEquals(0.5f, page.getAlpha(), 1e-4);
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0);
    }

    @Test
    public void exitButtonClosesTheScreen() {
        activity.findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // The intro clip, the first made, must be released once the activity is destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Device.clips.get(0)).getState());
    }

    @Test
    public void developerItemShowsTheAuthor() {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.developerItem));
        assertEquals("Developed by : Sample Author", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSavesThePageShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        controller.destroy();
        // Destroying saves the shown item as a string under currentpage: 27 for the first letter,
        // then 25 after btn3, matching 28 - 3.
        assertEquals("27", preferences.getString("currentpage", null));

        open();
        Device.tap(activity, R.id.btn3, activity.viewPager);
        controller.destroy();
        assertEquals("25", preferences.getString("currentpage", null));
    }
}

/*
 * Drives NumbersActivity, the number screen, like the letter screen's tests but with ten buttons
 * and a pager that runs forwards. There btnN shows item N - 1, so btn4 shows four and btn10 shows
 * the last page. Each test builds a fresh activity after giveClips, so Device.clips holds only
 * this screen's clips.
 */
package com.dalvitix.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NumbersActivityTest {

    ActivityController<NumbersActivity> controller;
    NumbersActivity activity;

    @Before
    public void open() {
        Device.giveClips();
        controller = Robolectric.buildActivity(NumbersActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensOnOneAndPlaysTheIntro() {
        // Unlike the letter screen, this one opens on item 0, number one, with the numbers intro
        // clip.
        assertEquals(0, activity.viewPager.getCurrentItem());
        Device.assertShows(activity, activity.viewPager, 10, "١ واحد", 1, R.raw.numbers);
        assertEquals(R.drawable.wahid, Device.picture(activity.viewPager));
    }

    @Test
    public void buttonsAndSwipesShowTheirNumberAndPlayItsClip() {
        Device.tap(activity, R.id.btn4, activity.viewPager);
        Device.assertShows(activity, activity.viewPager, 10, "٤ أربعة", 4, R.raw.b04);

        Device.tap(activity, R.id.btn10, activity.viewPager);
        Device.assertShows(activity, activity.viewPager, 10, "١٠ عشرة", 10, R.raw.b10);

        // Swiping right from the last page shows nine.
        Device.swipe(activity.viewPager, activity.viewPager.getWidth() / 2f);
        Device.assertShows(activity, activity.viewPager, 10, "٩ تسعة", 9, R.raw.b09);
    }

    @Test
    public void pagesShrinkAndFadeAsTheyMove() {
        View page = new View(activity);
        page.layout(0, 0, 1000, 1600);
        // At 0.05, a twentieth of a page to the right, the page is expected at scale 0.95, shifted
        // 5 pixels left, at alpha about 0.833.
        activity.new ZoomPageTransformer().transformPage(page, 0.05f);
        assertEquals(0.95f, page.getScaleX(), 1e-4);
        assertEquals(-5f, page.getTranslationX(), 1e-3);
        assertEquals(0.833f, page.getAlpha(), 1e-3);
    }

    @Test
    public void exitButtonClosesTheScreen() {
        activity.findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Item 0 of the clips is the intro clip, made on opening.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Device.clips.get(0)).getState());
    }
}

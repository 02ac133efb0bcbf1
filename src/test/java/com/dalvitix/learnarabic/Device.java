/*
 * Test helpers shared by the screen tests. giveClips hooks the shadow media player so every clip
 * made lands in the static clips list, which the assert methods read. Taps and swipes act on a
 * ViewPager and then call settle, which runs the main looper and the pager's scroll until it
 * rests, so page, shown and picture see the page the pager ended on. giveClips must run before the
 * activity is built, or the activity's clips are not recorded.
 */
package com.dalvitix.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.ViewIds;

/**
 * What the tests need of the device: clips it can play, a pager that comes to rest, and reading
 * what a screen shows.
 */
final class Device {

    /** Every clip made since giveClips, oldest first. */
    static final List<MediaPlayer> clips = new ArrayList<>();

    /** Lets every clip be played, as a minute of sound, and records each one made. */
    static void giveClips() {
        // The list is static and lives across tests, so it is emptied before each test's activity
        // is made.
        clips.clear();
        // Each clip source gets a 60 000 ms duration and no preparation delay, so a created player
        // is ready to start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(player));
    }

    /** Fails unless the newest clip is the raw resource rawId, playing, and every older one released. */
    static void assertPlaying(int rawId) {
        // Throws IndexOutOfBoundsException if no clip has been made since giveClips.
        ShadowMediaPlayer newest = shadowOf(clips.get(clips.size() - 1));
        assertEquals(rawId, newest.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, newest.getState());
        for (MediaPlayer older : clips.subList(0, clips.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(older).getState());
        }
    }

    /** Lets time pass and the pager draw until its scroll has ended. */
    static void settle(ViewPager pager) {
        // Three one-second idles let posted work run, and each computeScroll call moves the
        // pager's smooth scroll on, since nothing draws the pager here.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and lets the pager come to rest. */
    static void tap(Activity activity, int buttonId, ViewPager pager) {
        activity.findViewById(buttonId).performClick();
        settle(pager);
    }

    /**
     * Fails unless the pager shows text, btnN alone of btn1..btnCount is red, and clip rawId plays
     * with every earlier one released.
     */
    static void assertShows(Activity activity, ViewPager pager, int count, String text, int n, int rawId) {
        assertEquals(text, shown(pager));
        assertOnlyRed(activity, count, n);
        assertPlaying(rawId);
    }

    /** Drags the pager by dx pixels and lets go, as a finger would. */
    static void swipe(ViewPager pager, float dx) {
        pager.beginFakeDrag();
        // Ten steps, 10 ms apart, give the drag a speed; for a dx of -500, each step moves -50
        // pixels.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            pager.fakeDragBy(dx / 10);
        }
        pager.endFakeDrag();
        settle(pager);
    }

    /** Fails unless btnN alone, of btn1..btnCount, is red and the others white. */
    static void assertOnlyRed(Activity activity, int count, int n) {
        for (int m = 1; m <= count; m++) {
            // Buttons past btn2 have no ViewIds field, so btnM is found by name; an unknown name
            // gives 0, and the lookup on the next line then fails.
            int id = activity.getResources().getIdentifier("btn" + m, "id", activity.getPackageName());
            int color = ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
            assertEquals("btn" + m, m == n ? Color.RED : Color.WHITE, color);
        }
    }

    /** The view of the page the pager shows. */
    static View page(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    /** The big text and the word of the page the pager shows. */
    static String shown(ViewPager pager) {
        return ((TextView) page(pager).findViewById(ViewIds.bigText)).getText() + " "
                + ((TextView) page(pager).findViewById(ViewIds.wordText)).getText();
    }

    /** The drawable resource that the shown page's picture was made from. */
    static int picture(ViewPager pager) {
        return shadowOf(((ImageView) page(pager).findViewById(ViewIds.picture)).getDrawable()).getCreatedFromResId();
    }
}

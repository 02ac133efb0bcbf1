/*
 * Shows ten number pages in a ViewPager with buttons btn1 to btn10, where button n maps to page n
 * - 1 in the same order. Taps and swipes select a page; onPageSelected records the target in
 * pendingIndex and sets playPending, and when scrolling goes idle the handler repaints the buttons
 * and re-prepares the AudioPlayer with that number's raw clip. Pages zoom and fade through
 * ZoomPageTransformer, and the player is released on destroy; unlike the letter screen, no page
 * position is saved.
 */
package com.dalvitix.learnarabic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.ArabicText;
import common.AudioPlayer;
import common.DrawableIds;
import common.LayoutIds;
import common.RawIds;
import common.ViewIds;

public class NumbersActivity extends AppCompatActivity {

    /**
     * Page, button and adapter count; buttons btn1..btn10 must exist in the numbers layout.
     */
    final int numberCount = 10;
    ViewPager viewPager;
    Button firstButton;
    Button secondButton;
    Button exitButton;

    boolean hasStarted = false;
    /**
     * Set on selection and cleared once the scroll settles, so one clip swap follows each settled
     * selection.
     */
    boolean playPending = false;
    /**
     * Holds position + 1, which serves as both the button number and the clip number.
     */
    int pendingIndex;

    /**
     * Prepared with the numbers resource in onCreate, replaced per page when a selection settles,
     * released in onDestroy.
     */
    AudioPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.numbers);

        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.WHITE);

        viewPager = findViewById(ViewIds.viewPager);

        firstButton = findViewById(ViewIds.firstButton);
        secondButton = findViewById(ViewIds.secondButton);
        exitButton = findViewById(ViewIds.exitButton);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen leads to onDestroy, which releases the player.
                NumbersActivity.this.finish();
            }
        });

        player = new AudioPlayer();
        player.prepare(this,RawIds.numbers);

        // Looks up each button by the name btn1..btn10 at runtime and clears its colour before
        // attaching a listener.
        for (int i = 1; i <= numberCount; i++) {
            final int index = i;
            final Button button = findViewById(
                    getResources().getIdentifier("btn" + index, "id", getPackageName()));
            button.setBackgroundColor(Color.WHITE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets all ten buttons so only the tapped one ends up red.
                    for(int m = 1; m <= numberCount; m++) {
                        Button button = findViewById(
                                getResources().getIdentifier("btn" + m, "id", getApplicationContext().getPackageName())
                        );

                        button.setBackgroundColor(Color.WHITE);
                    }
                    button.setBackgroundColor(Color.RED);

                    // Button n shows page n - 1, for example btn1 page 0 and btn10 page 9.
                    viewPager.setCurrentItem(index - 1);
                }
            });
        }

        // The adapter is set first, so setCurrentItem(0) below has pages to select.
        viewPager.setAdapter(new NumberPagerAdapter(getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new ZoomPageTransformer());

        // Starts on page 0 and paints btn1 by hand, since the change listener is registered only
        // afterwards.
        viewPager.setCurrentItem(0);
        firstButton.setBackgroundColor(Color.RED);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs once scrolling stops with a selection still pending, and acts on the last
                // page selected.
                if(state == ViewPager.SCROLL_STATE_IDLE && playPending) {
                    for(int m = 1; m <= numberCount; m++) {
                        Button button = findViewById(
                                getResources().getIdentifier("btn" + m, "id", getApplicationContext().getPackageName())
                        );

                        button.setBackgroundColor(Color.WHITE);
                    }

                    // pendingIndex runs 1 to 10 for pages 0 to 9, so it names the button directly.
                    if (pendingIndex <= numberCount) {
                        final Button button = findViewById(
                                getResources().getIdentifier("btn" + pendingIndex, "id", getApplicationContext().getPackageName())
                        );
                        button.setBackgroundColor(Color.RED);
                        // Releases the current clip before preparing the next, whose name pads the
                        // number to two digits: page 3 gives pendingIndex 4 and loads raw b04.
                        player.release();
                        player.prepare(getApplicationContext(), getResources()
                                .getIdentifier("raw/b" +
                                        String.format("%02d", pendingIndex), "raw",
                                        getApplicationContext().getPackageName()));
                    }

                    // Cleared so later idle states without a new selection leave the player
                    // untouched.
                    playPending = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                playPending = true;
                // Stores the one-based number; the repaint and clip change wait for
                // SCROLL_STATE_IDLE.
                pendingIndex = position + 1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player created in onCreate; no page position is saved here.
        player.release();
    }

    /**
     * Pages within one width of the centre shrink to no less than 0.85 and fade to no less than
     * half opacity, and pages further out are hidden.
     */
    public class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // Half the space freed by scaling: at scale 0.9 on a 1000 by 2000 page, vertMargin
                // is 100 and horzMargin 50, so the translation is 50 - 50 = 0.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between 0.85 and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                float MIN_ALPHA = 0.5f;
                // Linear map from scale 0.85..1 to alpha 0.5..1: at scale 0.85 the fraction is 0
                // and alpha 0.5, at scale 1 alpha is 1.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Page i shows the value i + 1 as an Arabic-Indic digit string, its word and a drawable id;
     * case 9 is a two-character string.
     */
    public class NumberPagerAdapter extends FragmentStatePagerAdapter {

        public NumberPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            String text, number;
            int drawableId;

            // getCount returns 10, so only cases 0 to 9 are requested; each one sets the number,
            // the word and the drawable before the shared return.
            switch(i) {
                case 0:
                    number = "١";
                    text = "واحد";
                    drawableId = DrawableIds.wahid;
                    break;
                case 1:
                    number = "٢";
                    text = "إثنان";
                    drawableId = DrawableIds.ithnan;
                    break;
                case 2:
                    number = "٣";
                    text = "ثلاثة";
                    drawableId = DrawableIds.thalatha;
                    break;
                case 3:
                    number = "٤";
                    text = "أربعة";
                    drawableId = DrawableIds.arba;
                    break;
                case 4:
                    number = "٥";
                    text = "خمسة";
                    drawableId = DrawableIds.khamsa;
                    break;
                case 5:
                    number = "٦";
                    text = "ستّة";
                    drawableId = DrawableIds.sitta;
                    break;
                case 6:
                    number = "٧";
                    text = "سبعة";
                    drawableId = DrawableIds.sabaa;
                    break;
                case 7:
                    number = "٨";
                    text = "ثمانية";
                    drawableId = DrawableIds.thamania;
                    break;
                case 8:
                    number = "٩";
                    text = "تسعة";
                    drawableId = DrawableIds.tisaa;
                    break;
                case 9:
                    number = "١٠";
                    text = "عشرة";
                    drawableId = DrawableIds.ashara;
                    break;
                default:
                    return null;
            }
            // Uses the same factory as the letter screen, passing the digit string where that
            // screen passes its letter.
            return ArabicText.newFragment(number, text, drawableId);
        }

        @Override
        public int getCount() {
            // Uses the same constant as the button loop, keeping pages and buttons one to one.
            return numberCount;
        }
    }
}

/*
 * Presents 28 letter pages in a ViewPager, with 28 buttons that mirror them in reverse order, so
 * button n maps to page 28 - n. A tap on a button or a swipe selects a page. onPageSelected only
 * records the target, and once scrolling goes idle onPageScrollStateChanged repaints the buttons
 * and swaps the AudioPlayer to that page's raw clip. The fields playPending and pendingIndex carry
 * that hand-off between the two callbacks. On destroy the current page is saved to default shared
 * preferences and the player is released.
 */
package com.dalvitix.learnarabic;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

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
import common.MenuIds;
import common.RawIds;
import common.ViewIds;

public class MainActivity extends AppCompatActivity {

    /**
     * Number of pages, of buttons btn1..btnN and of adapter items; every index formula below is
     * written against it.
     */
    final int letterCount = 28;
    ViewPager viewPager;
    Button firstButton;
    Button exitButton;

    boolean hasStarted = false;

    /**
     * Written only in onDestroy, just before it is saved.
     */
    int currentPage;
    /**
     * Set by onPageSelected and cleared when the scroll settles, so a drag that passes several
     * pages causes one clip swap, for the page it stops on.
     */
    boolean playPending = false;
    /**
     * Page position minus one, stored at selection time; the idle handler turns it back into
     * button number 28 - position.
     */
    int pendingIndex;

    /**
     * Created in onCreate and released in onDestroy, and re-prepared with a new raw resource each
     * time a page selection settles.
     */
    AudioPlayer player;

    /**
     * Stores the page index as a string under the key currentpage, so a reader must parse it back
     * to an int; apply() writes in the background without blocking.
     */
    private void saveCurrentPage(int currentPage) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("currentpage", String.valueOf(currentPage));
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.main);

        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.WHITE);

        viewPager = findViewById(ViewIds.viewPager);
        firstButton = findViewById(ViewIds.firstButton);
        exitButton = findViewById(ViewIds.exitButton);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.finish();
            }
        });

        // Prepared with the letters resource before any page is selected; the page listener later
        // releases it and prepares a per-letter clip instead.
        player = new AudioPlayer();
        player.prepare(MainActivity.this, RawIds.letters);

        // Wires buttons btn1 to btn28, found by resource name at runtime, so the main layout must
        // declare each of those ids.
        for (int i = 1; i <= letterCount; i++) {
            // Copied to a final local so each listener keeps its own button number.
            final int index = i;
            final Button button = findViewById(
                    getResources().getIdentifier("btn" + index, "id", getPackageName()));
            button.setBackgroundColor(Color.WHITE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every highlight before marking the tapped button, so at most one
                    // button is red.
                    for(int m = 1; m <= letterCount; m++) {
                        Button button = findViewById(
                                getResources().getIdentifier("btn" + m, "id", getApplicationContext().getPackageName())
                        );

                        button.setBackgroundColor(Color.WHITE);
                    }
                    button.setBackgroundColor(Color.RED);

                    // Button n opens page 28 - n, for example btn1 opens page 27 and btn28 page 0;
                    // the page listener repaints the same button again once the scroll settles.
                    viewPager.setCurrentItem(letterCount - index);
                }
            });
        }

        // The adapter is set before setCurrentItem so that page 27 exists when it is requested.
        viewPager.setAdapter(new LetterPagerAdapter(getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new ZoomPageTransformer());

        // Opens on the last page, which matches btn1, and paints that button by hand because the
        // change listener is added only afterwards and gets no callback for this jump.
        viewPager.setCurrentItem(27);
        firstButton.setBackgroundColor(Color.RED);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only once scrolling has stopped with a selection pending, so a drag that
                // ends back on the same page changes nothing.
                if(state == ViewPager.SCROLL_STATE_IDLE && playPending) {
                    for(int m = 1; m <= letterCount; m++) {
                        Button button = findViewById(
                                getResources().getIdentifier("btn" + m, "id", getApplicationContext().getPackageName())
                        );

                        button.setBackgroundColor(Color.WHITE);
                    }

                    // pendingIndex is position - 1, so the button number letterCount -
                    // pendingIndex - 1 reduces to 28 - position: page 0 gives btn28 and page 27
                    // gives btn1.
                    if (pendingIndex <= letterCount) {
                        final Button button = findViewById(
                                getResources().getIdentifier("btn" + (letterCount - pendingIndex - 1), "id", getApplicationContext().getPackageName())
                        );
                        button.setBackgroundColor(Color.RED);
                        // The previous clip is released before the next one is prepared.
                        player.release();
                        // The clip name pads that same number to two digits, so page 27 loads raw
                        // a01 and page 0 loads a28.
                        player.prepare(getApplicationContext(), getResources()
                                .getIdentifier("raw/a" + String.format("%02d", letterCount - pendingIndex - 1), "raw",
                                        getApplicationContext().getPackageName()));
                    }

                    // Cleared after the swap so later idle states without a new selection leave
                    // the player alone.
                    playPending = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                playPending = true;
                // Only records the selection; the button repaint and the clip change wait for
                // SCROLL_STATE_IDLE.
                pendingIndex = position - 1;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true lets the inflated menu be shown.
        menuInflater.inflate(MenuIds.main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The page shown at teardown is persisted, and the player is released last; onCreate
        // builds a new player each time.
        currentPage = viewPager.getCurrentItem();
        saveCurrentPage(currentPage);
        player.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the developer item shows a toast, yet every item is still passed to the superclass,
        // whose result is returned.
        if(item.getItemId() == ViewIds.developerItem) {
            Toast.makeText(getApplicationContext(), "Developed by : Sample Author", Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Zooms and fades pages as they slide; position is the page's offset from the centre in page
     * widths, 0 when fully shown and -1 or 1 when one page away.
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
                // Margins are half the space freed by shrinking: for a 1080 by 1920 page at scale
                // 0.85, vertMargin is 144 and horzMargin is 81.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Shifts the shrunken page toward the centre; with the numbers above, a page to
                // the right moves by -81 + 72 = -9 pixels.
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
                // Maps scale 0.85..1 onto alpha 0.5..1: at position 0.1 the scale is 0.9 and alpha
                // is 0.5 + (0.05 / 0.15) * 0.5, about 0.67; from position 0.15 outward the scale
                // stays 0.85 and alpha 0.5.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Page i holds the letter for button 28 - i: page 0 the last button's letter, page 27 the
     * first. Each page gets the letter, a word and a drawable id.
     */
    public class LetterPagerAdapter extends FragmentStatePagerAdapter {

        public LetterPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Each case below assigns all three locals before the shared return, so newFragment
            // gets a full set of values.
            String letter, text;
            int drawableId;

            // getCount returns 28, so the pager asks only for cases 0 to 27.
            switch(i) {
                case 0:
                    text = "يد";
                    drawableId = DrawableIds.yad;
                    letter = "ي";
                    break;
                case 1:
                    text = "ولد";
                    drawableId = DrawableIds.walad;
                    letter = "و";
                    break;
                case 2:
                    text = "هدهد";
                    drawableId = DrawableIds.hudhud;
                    letter = "ه";
                    break;
                case 3:
                    text = "نحلة";
                    drawableId = DrawableIds.nahla;
                    letter = "ن";
                    break;
                case 4:
                    text = "مسجد";
                    drawableId = DrawableIds.masjid;
                    letter = "م";
                    break;
                case 5:
                    text = "ليمون";
                    drawableId = DrawableIds.laymun;
                    letter = "ل";
                    break;
                case 6:
                    text = "كتاب";
                    drawableId = DrawableIds.kitab;
                    letter = "ك";
                    break;
                case 7:
                    text = "قلم";
                    drawableId = DrawableIds.qalam;
                    letter = "ق";
                    break;
                case 8:
                    text = "فيل";
                    drawableId = DrawableIds.fil;
                    letter = "ف";
                    break;
                case 9:
                    text = "غسالة";
                    drawableId = DrawableIds.ghassala;
                    letter = "غ";
                    break;
                case 10:
                    text = "عنب";
                    drawableId = DrawableIds.inab;
                    letter = "ع";
                    break;
                case 11:
                    text = "ظرف";
                    drawableId = DrawableIds.zarf;
                    letter = "ظ";
                    break;
                case 12:
                    text = "طائرة";
                    drawableId = DrawableIds.taira;
                    letter = "ط";
                    break;
                case 13:
                    text = "ضفدع";
                    drawableId = DrawableIds.dafda;
                    letter = "ض";
                    break;
                case 14:
                    text = "صاروخ";
                    drawableId = DrawableIds.sarukh;
                    letter = "ص";
                    break;
                case 15:
                    text = "شمس";
                    drawableId = DrawableIds.shams;
                    letter = "ش";
                    break;
                case 16:
                    text = "سمك";
                    drawableId = DrawableIds.samak;
                    letter = "س";
                    break;
                case 17:
                    text = "زرافة";
                    drawableId = DrawableIds.zarafa;
                    letter = "ز";
                    break;
                case 18:
                    text = "رمان";
                    drawableId = DrawableIds.rumman;
                    letter = "ر";
                    break;
                case 19:
                    text = "ذئب";
                    drawableId = DrawableIds.dhib;
                    letter = "ذ";
                    break;
                case 20:
                    text = "ديك";
                    drawableId = DrawableIds.dik;
                    letter = "د";
                    break;
                case 21:
                    text = "خاروف";
                    drawableId = DrawableIds.kharuf;
                    letter = "خ";
                    break;
                case 22:
                    text = "حوت";
                    drawableId = DrawableIds.hut;
                    letter = "ح";
                    break;
                case 23:
                    text = "جمل";
                    drawableId = DrawableIds.jamal;
                    letter = "ج";
                    break;
                case 24:
                    text = "ثعلب";
                    drawableId = DrawableIds.thalab;
                    letter = "ث";
                    break;
                case 25:
                    text = "تفاح";
                    drawableId = DrawableIds.tuffah;
                    letter = "ت";
                    break;
                case 26:
                    text = "بقرة";
                    drawableId = DrawableIds.baqara;
                    letter = "ب";
                    break;
                case 27:
                    text = "أسد";
                    drawableId = DrawableIds.asad;
                    letter = "أ";
                    break;
                default:
                    return null;
            }
            // Builds the page fragment from the letter, word and drawable id chosen above.
            return ArabicText.newFragment(letter, text, drawableId);
        }

        @Override
        public int getCount() {
            // Uses the same constant as the button loop, so pages and buttons stay one to one.
            return letterCount;
        }
    }
}

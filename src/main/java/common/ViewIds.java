/*
 * Copies the view and menu item ids into fields, so code in package common can find views and
 * options items without naming R.
 */
package common;

import com.dalvitix.learnarabic.R;

/**
 * View and menu item ids. firstButton and secondButton are btn1 and btn2: the first page a pager
 * shows pairs with btn1.
 */
public final class ViewIds {
    public static final int mainButton = R.id.mainButton;
    public static final int numbersButton = R.id.numbersButton;
    public static final int aboutButton = R.id.aboutButton;
    public static final int viewPager = R.id.viewPager;
    /**
     * Only two numbered buttons get fields here; tests reach btn3 and beyond through R.id or by
     * name.
     */
    public static final int firstButton = R.id.btn1;
    public static final int secondButton = R.id.btn2;
    public static final int exitButton = R.id.exitButton;
    public static final int developerItem = R.id.developerItem;
    public static final int bigText = R.id.bigText;
    public static final int wordText = R.id.wordText;
    public static final int picture = R.id.picture;
}

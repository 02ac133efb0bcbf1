/*
 * Holds the options menu's resource id for code in package common.
 */
package common;

import com.dalvitix.learnarabic.R;

/**
 * Menu resource ids.
 */
public final class MenuIds {
    public static final int main_menu = R.menu.main_menu;
}

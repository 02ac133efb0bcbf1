/*
 * Copies the five layout resource ids into fields that code in package common, such as ArabicText,
 * inflates without naming R.
 */
package common;

import com.dalvitix.learnarabic.R;

/**
 * Layout resource ids, under the names the activities use.
 */
public final class LayoutIds {
    public static final int menu = R.layout.menu;
    public static final int main = R.layout.main;
    public static final int numbers = R.layout.numbers;
    public static final int about_us = R.layout.about_us;
    public static final int arabic_text = R.layout.arabic_text;
}

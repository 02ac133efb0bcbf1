/*
 * Holds the ids of the intro clips that each pager screen plays first.
 */
package common;

import com.dalvitix.learnarabic.R;

/**
 * The intro clips; the per-page clips aNN and bNN are looked up by name.
 */
public final class RawIds {
    public static final int letters = R.raw.letters;
    public static final int numbers = R.raw.numbers;
}

/*
 * Gives code in package common the drawable ids of the page pictures, each field holding the same
 * int as its R.drawable entry; ArabicText.newFragment takes one as drawableId and its onCreateView
 * passes it to setImageResource.
 */
package common;

import com.dalvitix.learnarabic.R;

/**
 * The pictures of the letter and number pages.
 */
public final class DrawableIds {
    /**
     * The 28 letter pictures; the last of them, asad, is the picture the tests expect on the
     * letter pager's item 27, its first letter page, whose button is btn1.
     */
    public static final int yad = R.drawable.yad;
    public static final int walad = R.drawable.walad;
    public static final int hudhud = R.drawable.hudhud;
    public static final int nahla = R.drawable.nahla;
    public static final int masjid = R.drawable.masjid;
    public static final int laymun = R.drawable.laymun;
    public static final int kitab = R.drawable.kitab;
    public static final int qalam = R.drawable.qalam;
    public static final int fil = R.drawable.fil;
    public static final int ghassala = R.drawable.ghassala;
    public static final int inab = R.drawable.inab;
    public static final int zarf = R.drawable.zarf;
    public static final int taira = R.drawable.taira;
    public static final int dafda = R.drawable.dafda;
    public static final int sarukh = R.drawable.sarukh;
    public static final int shams = R.drawable.shams;
    public static final int samak = R.drawable.samak;
    public static final int zarafa = R.drawable.zarafa;
    public static final int rumman = R.drawable.rumman;
    public static final int dhib = R.drawable.dhib;
    public static final int dik = R.drawable.dik;
    public static final int kharuf = R.drawable.kharuf;
    public static final int hut = R.drawable.hut;
    public static final int jamal = R.drawable.jamal;
    public static final int thalab = R.drawable.thalab;
    public static final int tuffah = R.drawable.tuffah;
    public static final int baqara = R.drawable.baqara;
    public static final int asad = R.drawable.asad;
    /**
     * The ten number pictures; wahid is the one the tests expect on the number pager's item 0,
     * paired with btn1, and there btnN shows item N - 1.
     */
    public static final int wahid = R.drawable.wahid;
    public static final int ithnan = R.drawable.ithnan;
    public static final int thalatha = R.drawable.thalatha;
    public static final int arba = R.drawable.arba;
    public static final int khamsa = R.drawable.khamsa;
    public static final int sitta = R.drawable.sitta;
    public static final int sabaa = R.drawable.sabaa;
    public static final int thamania = R.drawable.thamania;
    public static final int tisaa = R.drawable.tisaa;
    public static final int ashara = R.drawable.ashara;
}

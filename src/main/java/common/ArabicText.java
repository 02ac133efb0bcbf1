/*
 * Builds one pager page as a fragment. newFragment stores the big text, the word and a drawable
 * resource id in an argument Bundle, and onCreateView reads them back into the arabic_text
 * layout's bigText, wordText and picture views.
 */
package common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One pager page: a letter or number shown large, its word under it and its picture. They are kept
 * in the arguments, so the pager can rebuild the page.
 */
public class ArabicText extends Fragment {

    /**
     * The keys must match between newFragment's puts and onCreateView's gets; a missing key reads
     * back as null text or drawable id 0.
     */
    static final String BIG = "big";
    static final String WORD = "word";
    static final String DRAWABLE = "drawable";

    public static ArabicText newFragment(String big, String word, int drawableId) {
        Bundle arguments = new Bundle();
        arguments.putString(BIG, big);
        arguments.putString(WORD, word);
        arguments.putInt(DRAWABLE, drawableId);
        ArabicText fragment = new ArabicText();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.arabic_text, container, false);
        // requireArguments throws IllegalStateException when the fragment was made without
        // newFragment.
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(ViewIds.bigText)).setText(arguments.getString(BIG));
        ((TextView) view.findViewById(ViewIds.wordText)).setText(arguments.getString(WORD));
        ((ImageView) view.findViewById(ViewIds.picture)).setImageResource(arguments.getInt(DRAWABLE));
        return view;
    }
}

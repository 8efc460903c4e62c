/*
 * Reuses LanguageAdapter's rows and behaviour unchanged for the first-run list. It adds only a
 * listener subtype, so a first-run handler can be passed and still be treated as an ordinary
 * OnLanguageSelectedListener.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The first-run language list; the same rows as LanguageAdapter.
 */
public class OneTimeLanguageAdapter extends LanguageAdapter {

    public interface OnOneTimeLanguageSelectedListener extends OnLanguageSelectedListener {
    }

    public OneTimeLanguageAdapter(Context context, ArrayList<String> names, ArrayList<Integer> icons, OnOneTimeLanguageSelectedListener listener) {
        super(context, names, icons, listener);
    }
}

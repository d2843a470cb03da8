/*
 * Input filter that hands each filter call, with all its arguments unchanged, to the pet name
 * dialog's static character filter and returns that result.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

public final class PetNameInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return PetNameDialog.filterCharacters(source, start, end, dest, dstart, dend);
    }
}

package com.alvolor.watchxpetandroid.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Passes every edit to PetNameDialog.filterCharacters with the InputFilter arguments unchanged.
 */
public final class PetNameInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return PetNameDialog.filterCharacters(charSequence, i, i2, spanned, i3, i4);
    }
}

/*
 * Keeps the FAQ list filtered as the user types. After each edit the search text, lower-cased,
 * becomes FaqDataManager's shared query, and the activity's list is rebuilt from it.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.faq.FaqMainActivity;
import data.FaqDataManager;

public final class FaqSearchWatcher implements TextWatcher {
    public final FaqMainActivity activity;

    public FaqSearchWatcher(FaqMainActivity faqMainActivity) {
        this.activity = faqMainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // The query is stored before updateFaqList runs, so the rebuild already sees the new
            // text. For example, typing "Pet" filters on "pet".
            Editable newEditable = Editable.Factory.getInstance().newEditable(editable);
            FaqDataManager.getInstance().searchQuery = newEditable.toString().toLowerCase();
            FaqMainActivity.updateFaqList(this.activity);
        } catch (Exception e) {
            Privilin.getInstance().logError("FaqMainActivity.afterTextChanged: error=" + e);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

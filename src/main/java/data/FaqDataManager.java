package data;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQs the server sent, and the current search text (lowercase) that filters them.
 */
public class FaqDataManager {
    public static FaqDataManager instance;

    public final List<JSONObject> faqs = new ArrayList<>();
    public String searchQuery = "";

    public static FaqDataManager getInstance() {
        if (instance == null) {
            instance = new FaqDataManager();
        }
        return instance;
    }

    /**
     * An FAQ with the same id replaces the stored one.
     */
    public void addFaq(JSONObject faq) {
        for (int i = 0; i < faqs.size(); i++) {
            if (faqs.get(i).optInt("appFaqId") == faq.optInt("appFaqId")) {
                faqs.set(i, faq);
                return;
            }
        }
        faqs.add(faq);
    }

    /**
     * The FAQs whose title or content holds the search text.
     */
    public List<JSONObject> getFilteredFaqs() {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject faq : faqs) {
            if (faq.optString("title").toLowerCase().contains(searchQuery)
                    || faq.optString("content").toLowerCase().contains(searchQuery)) {
                result.add(faq);
            }
        }
        return result;
    }
}

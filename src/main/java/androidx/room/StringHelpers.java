/*
 * Two static string helpers: one concatenates five parts in order, the other maps a tier number
 * from 1 to 4 to its name.
 */
package androidx.room;

public final class StringHelpers {
    /**
     * Joins the five parts in order, so join("x", 1, "-", 2, "y") gives "x1-2y".
     */
    public static String join(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    public static String heartTierName(int tier) {
        if (tier == 1) {
            return "SECOND_INTERVAL_TIER";
        }
        if (tier == 2) {
            return "NO_REWARD_TIER";
        }
        if (tier == 3) {
            return "REWARD_TIER";
        }
        // Any other tier, such as 0 or 5, throws a NullPointerException, because throwing null
        // does so.
        if (tier != 4) {
            throw null;
        }
        return "TAP_TIER";
    }
}

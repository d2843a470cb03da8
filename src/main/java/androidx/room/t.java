package androidx.room;

public final class t {
    /**
     * Joins the five parts in order, so a("x", 1, "-", 2, "y") gives "x1-2y".
     */
    public static String a(String str, int i, String str2, int i2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Only 1 to 4 have names; any other value throws NullPointerException.
     */
    public static String b(int i) {
        if (i == 1) {
            return "SECOND_INTERVAL_TIER";
        }
        if (i == 2) {
            return "NO_REWARD_TIER";
        }
        if (i == 3) {
            return "REWARD_TIER";
        }
        if (i != 4) {
            throw null;
        }
        return "TAP_TIER";
    }
}

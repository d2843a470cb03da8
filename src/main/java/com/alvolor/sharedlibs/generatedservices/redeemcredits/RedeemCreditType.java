/*
 * Lists the kinds of credit a redeemed entry can grant, each paired with the case-sensitive string
 * the server sends in its type field.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

public enum RedeemCreditType
{
	UNKNOWN("unknown"),
	COIN("coin"),
	NOADS("noAds"),
	OPTOUT("optOut"),
	LEVELS("levels"),
	HINT_REVEAL("hintReveal"),
	HINT_REVEAL_LOCATION("hintRevealLoc"),
	HINT_MEGA_REVEAL("hintMegaReveal"),
	HINT_FLARE("hintFlare"),
	BEACH_PASS_30D("beachPass30D");

	public String value = null;

	private RedeemCreditType(String value) {
		this.value = value;
	}

	/**
	 * Matching is exact and case-sensitive, so "Coin" or any unlisted string gives UNKNOWN, and a
	 * null argument throws NullPointerException; toString returns the same string, so
	 * enumValue(t.toString()) returns t for every constant.
	 */
	public static RedeemCreditType enumValue(String value) {
		if (value.equals("unknown"))
			return UNKNOWN;
		else if (value.equals("coin"))
			return COIN;
		else if (value.equals("noAds"))
			return NOADS;
		else if (value.equals("optOut"))
			return OPTOUT;
		else if (value.equals("levels"))
			return LEVELS;
		else if(value.equals("hintReveal"))
			return HINT_REVEAL;
		else if (value.equals("hintRevealLoc"))
			return HINT_REVEAL_LOCATION;
		else if (value.equals("hintMegaReveal"))
			return HINT_MEGA_REVEAL;
		else if (value.equals("hintFlare"))
			return HINT_FLARE;
		else if (value.equals("beachPass30D"))
			return BEACH_PASS_30D;
		return UNKNOWN;
	}

	@Override
	public String toString()
	{
		return this.value;
	}
}

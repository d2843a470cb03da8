/*
 * Suitless card that matches any card and carries a suit chosen by the player, which number cards
 * then match against.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.card;

public class WildCard extends BaseCard {

    public CardSuit selectedSuit;

    public WildCard() {
        super(CardType.WILDCARD, CardSuit.NONE);
        // Starts unselected, so number cards match it only after setSelectedSuit is called.
        selectedSuit = CardSuit.NONE;
    }

    public CardSuit getSelectedSuit() {
        return selectedSuit;
    }

    public void setSelectedSuit(CardSuit cardSuit) {
        selectedSuit = cardSuit;
    }

    @Override
    public boolean isMatching(Card card) {
        return true;
    }

    @Override
    public String toString() {
        return "WILD";
    }
}

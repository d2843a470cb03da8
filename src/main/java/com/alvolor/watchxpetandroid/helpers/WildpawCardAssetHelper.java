/*
 * Turns a Wildpaw card into a drawable resource id by building a resource name and looking it up
 * through ResourceIDHelper. A number card's name is its suit symbol followed by its value. A wild
 * card whose selected suit is one of the four colours gets "wildcard_" plus that symbol, and any
 * other selection gets plain "wildcard".
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.DrawableRes;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.NumberCard;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.WildCard;

public class WildpawCardAssetHelper
{
    @DrawableRes
    public static int getCardResourceID(Card card)
    {
        // Stays null for any card type other than NUMBER and WILDCARD, and is passed on as null in
        // that case.
        String cardResource = null;
        switch (card.getType())
        {
            case NUMBER:
                NumberCard numberCard = (NumberCard)card;
                // The symbol and value are joined directly, so a symbol s with value 7 gives "s7".
                cardResource = numberCard.getSuit().getSuitSymbol() + numberCard.getValue();
                break;
            case WILDCARD:
                WildCard wildCard = (WildCard)card;
                switch (wildCard.getSelectedSuit())
                {
                    case RED:
                    case GREEN:
                    case BLUE:
                    case YELLOW:
                        cardResource = String.format("wildcard_%s", wildCard.getSelectedSuit().getSuitSymbol());
                        break;
                    default:
                        cardResource = "wildcard";
                        break;
                }
                break;
            default:
                break;
        }

        return ResourceIDHelper.getDrawableResID(cardResource);
    }
}

/*
 * A player's cards, with index-based access where index 0 is the bottom of the stack.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;

public class Hand extends BaseCardStack {
    public Hand() {
        super();
    }

    @Nullable
    public Card getCard(int index) {
        // Removes and returns the card; the index must be 0 to size-1, because Vector.get throws
        // otherwise.
        Card card = mCards.get(index);
        mCards.remove(index);

        return card;
    }

    @Nullable
    public Card peekCard(int index) {
        // An index that is too large gives null instead of throwing.
        if(mCards == null || mCards.size() == 0 || index >= mCards.size()){
            return null;
        }
        return mCards.get(index);
    }
}

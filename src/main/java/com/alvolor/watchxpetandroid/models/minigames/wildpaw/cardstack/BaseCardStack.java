/*
 * Stack-backed card pile shared by the deck, discard pile and hand: cards go on top and come off
 * the top, and drawing or peeking on an empty pile gives null instead of throwing.
 */
package com.alvolor.watchxpetandroid.models.minigames.wildpaw.cardstack;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.Card;

import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

public abstract class BaseCardStack implements CardStack {

    protected final Stack<Card> mCards;

    public BaseCardStack() {
        mCards = new Stack<>();
    }

    @Override
    public void addCard(Card card) {
        // A card already present, by equals, is not pushed a second time.
        if (mCards.contains(card)) return;

        mCards.push(card);
    }

    @Override
    public Card drawTopCard() {
        // Stack.pop throws on an empty stack; the catch turns that into null, so callers must
        // check the result.
        try {
            return mCards.pop();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the backing stack itself, so changes made through it change this pile.
     */
    @Override
    public Iterable<Card> getCards() {
        return mCards;
    }

    @Override
    public int getSize() {
        return mCards.size();
    }

    @Override
    public boolean hasCards() {
        return !mCards.isEmpty();
    }

    @Override
    public Card peekTopCard() {
        try {
            return mCards.peek();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setup() {
        mCards.clear();
    }

    @Override
    public void shuffle() {
        Collections.shuffle(mCards);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");

        // Iterates from bottom to top, giving for example [r-01,g-12,WILD] with the top card last.
        Iterator<Card> iterator = mCards.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next().toString());

            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }

        stringBuilder.append("]");

        return stringBuilder.toString();
    }
}

/*
 * Gives a grid layout the span of each position by reading the model at the same index, so the
 * list must match the adapter's items and order; a position past its end throws.
 */
package com.alvolor.watchxpetandroid.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alvolor.watchxpetandroid.managers.NapManager;

import java.util.ArrayList;

public class BackgroundSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ArrayList<NapManager.NappingBackgroundModel> models;

    public BackgroundSpanSizeLookup(ArrayList<NapManager.NappingBackgroundModel> models) {
        this.models = models;
    }

    @Override
    public int getSpanSize(int position) {
        return models.get(position).getSpan();
    }
}

/*
 * Lets a bidder report its CPM and an optional class to disable.
 */
package com.solrino.core;

import androidx.annotation.Nullable;

public interface SolriNoBidderInterface {

    @Nullable
    Class getClassToDisable();
    double getCpmValue();
}

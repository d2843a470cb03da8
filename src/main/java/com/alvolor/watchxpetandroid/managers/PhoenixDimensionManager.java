/*
 * Sets two PhoenixCloud dimensions, the config's synced flight number and the given days played.
 * This is skipped entirely when PhoenixCloud is not initialized.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.miterix.PhoenixCloud;

public class PhoenixDimensionManager {



    public PhoenixDimensionManager() {

    }




    public static void updateDimension(int daysPlayed) {

        if(!PhoenixCloud.isInitialized()) return;

        Config config = GameHandler.sharedInstance().getConfig();

        // "na" is sent when no config has been loaded yet.
        String flightNumber = (config == null) ? "na" : config.getSyncedFlightNumber();

        PhoenixCloud.setDimension("Flight Number", flightNumber );

        PhoenixCloud.setDimension("Days of Playing", daysPlayed);


    }



}

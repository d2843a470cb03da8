/*
 * Caches a root-detection result from the RootBeer library, computed once in init and read
 * afterwards through isJailBroken.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

public class RootBeerHelper {

    public final static RootBeerHelper instance = new RootBeerHelper();
    public boolean isRooted = false;

    public static void init(Context context){
        try {
            RootBeer rootBeer = new RootBeer(context);
            instance.isRooted = rootBeer.isRooted();
        }
        catch (Exception e){
            instance.isRooted = false;
        }
    }

    public static boolean isJailBroken(){
        return instance.isRooted;
    }
}

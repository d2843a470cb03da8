/*
 * Keeps a lazily created singleton list of status bar Points in the order they are registered.
 * Once setupFinished is true, new points are ignored, and lookups index into whatever was
 * collected.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class UIPositionHelper {

    public static UIPositionHelper instance;

    public ArrayList<Point> statusBarPoints;
    public boolean setupFinished;

    public static UIPositionHelper getInstance() {
        if (instance == null) {
            instance = new UIPositionHelper();
            instance.statusBarPoints = new ArrayList<>();
        }
        return instance;
    }

    @Nullable
    public static Point getPointForStatusUIAtPosition(int position) {
        // Only the upper bound is checked, so position must be non-negative, or ArrayList.get
        // throws.
        if (position >= getInstance().statusBarPoints.size()) {
            return null;
        }

        Point point = getInstance().statusBarPoints.get(position);
        return point;
    }

    public static void setSetupFinished(boolean setupFinished) {
        getInstance().setupFinished = setupFinished;
    }

    public static void setStatusBarPoint(@NonNull Point point) {
        if (getInstance().setupFinished) {
            return;
        }

        getInstance().statusBarPoints.add(point);
    }
}

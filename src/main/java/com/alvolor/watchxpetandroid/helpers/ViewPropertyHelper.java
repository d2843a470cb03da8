/*
 * Reads and sets view geometry for the animation helpers. Sizes fall back step by step for views
 * that have not been measured yet. Positions come either in parent coordinates through getX and
 * getY, or in window coordinates through getLocationInWindow. The setters place a view by its
 * top-left corner or by its centre.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A helper class to calculate view's property
 */

public class ViewPropertyHelper
{
    /**
     * getHitRect fills the view's bounds in its parent's coordinates.
     */
    public static Rect getViewRect(@NonNull View view)
    {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return rect;
    }

    /**
     * Integer halving: a width of 101 gives an offset of 50, so the centre can sit half a pixel
     * off.
     */
    public static void setViewCenterPoint(@NonNull View animView, @NonNull Point point)
    {
        int viewWidth = viewWidth(animView);
        int viewHeight = viewHeight(animView);
        animView.setX(point.x - (viewWidth / 2));
        animView.setY(point.y - (viewHeight / 2));
    }

    public static void setViewPoint(@NonNull View animView, @NonNull Point point)
    {
        animView.setX(point.x);
        animView.setY(point.y);
    }

    /**
     * Falls back in order: measured width, then layout-param width when params exist, then current
     * width. Only a 0 moves on to the next step. For example, an unmeasured view whose params say
     * 120 returns 120.
     */
    public static int viewWidth(@NonNull View animView)
    {
        int viewWidth = animView.getMeasuredWidth();
        if (animView.getLayoutParams() != null && viewWidth == 0)
        {
            viewWidth = animView.getLayoutParams().width;
        }

        if (viewWidth == 0)
        {
            viewWidth = animView.getWidth();
        }

        return viewWidth;
    }

    public static int viewHeight(@NonNull View animView)
    {
        int viewHeight = animView.getMeasuredHeight();
        if (animView.getLayoutParams() != null && viewHeight == 0)
        {
            viewHeight = animView.getLayoutParams().height;
        }

        if (viewHeight == 0)
        {
            viewHeight = animView.getHeight();
        }

        return viewHeight;
    }

    @NonNull
    public static Point viewCenterPoint(@NonNull View animView)
    {
        int viewWidth = viewWidth(animView);
        int viewHeight = viewHeight(animView);
        // Half sizes are integer-divided before being added to the float position, and the sum is
        // then truncated to int.
        int x = (int)(animView.getX() + viewWidth / 2);
        int y = (int)(animView.getY() + viewHeight / 2);

        return new Point(x,y);
    }

    @NonNull
    public static Point viewCenterPointInWindow(View view)
    {
        // A null view gives (0,0). Unlike viewAbsoluteCenterPoint, this falls back to layout
        // params only when both measured sizes are 0 and never tries getWidth, so layout params
        // must be set in that case.
        if (view == null)
        {
            return new Point(0,0);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        if (viewWidth == 0 && viewHeight == 0)
        {
            viewWidth = view.getLayoutParams().width;
            viewHeight = view.getLayoutParams().height;
        }

        int x = location[0] + viewWidth/2;
        int y = location[1] + viewHeight/2;

        return new Point(x, y);
    }

    @NonNull
    public static Point viewAbsoluteCenterPoint(@NonNull View animView)
    {
        int viewWidth = viewWidth(animView);
        int viewHeight = viewHeight(animView);
        int[] location = new int[2];
        animView.getLocationInWindow(location);
        int x = location[0] + (int)(viewWidth / 2);
        int y = location[1] + (int)(viewHeight / 2);

        return new Point(x, y);
    }

    @NonNull
    public static Point viewAbsolutePoint(@NonNull View animView)
    {
        int[] location = new int[2];
        animView.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }
}

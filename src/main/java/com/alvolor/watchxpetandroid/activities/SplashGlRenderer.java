/*
 * Renderer that only captures the GL vendor string when its surface is created and stores it in
 * DeviceInfoHelper; the size-change and frame callbacks draw nothing.
 */
package com.alvolor.watchxpetandroid.activities;

import android.opengl.GLSurfaceView;

import com.alvolor.watchxpetandroid.helpers.DeviceInfoHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SplashGlRenderer implements GLSurfaceView.Renderer {
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        DeviceInfoHelper.setGPUVendor(gl.glGetString(GL10.GL_VENDOR));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {}

    @Override
    public void onDrawFrame(GL10 gl) {}
}

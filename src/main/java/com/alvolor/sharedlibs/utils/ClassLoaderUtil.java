package com.alvolor.sharedlibs.utils;

/**
 * Loads a class named in downloaded configuration, if it exists and is of the expected type.
 */
public class ClassLoaderUtil<T> {
    public static final String SOLRINO_VIDEOAD_PROVIDERS_PACKAGENAME = "com.solrino.providers";

    public Class loadClass(String packageName, String className, Class<T> baseClass) {
        try {
            Class loaded = Class.forName(packageName + "." + className);
            return baseClass.isAssignableFrom(loaded) ? loaded : null;
        } catch (ClassNotFoundException e) {
            Log.e("ClassLoaderUtil", "No class " + className);
            return null;
        }
    }
}

package com.alvolor.sharedlibs.cloudtest.Interface;

/**
 * Told once whether a server error could be resolved, so the caller can retry its request.
 */
public interface ErrorHandler {
    void onResolveError(boolean resolved);
}

package com.miterix;

/**
 * A debug log kept until a debug listener is set.
 */
public final class DebuggerPending {
    public String tag;
    public String message;
    public Object payload;
}

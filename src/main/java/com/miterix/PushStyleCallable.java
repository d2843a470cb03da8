package com.miterix;

import android.content.Context;

import java.util.concurrent.Callable;

public final class PushStyleCallable implements Callable {
    @Override
    public final Object call() {
        Context context = Schema.context;
        // Returns the style's getValue() result, not the enum constant.
        return PhoenixCloud.getPushStyle().getValue();
    }
}

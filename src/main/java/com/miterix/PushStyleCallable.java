/*
 * Returns whatever getValue yields for PhoenixCloud's current push delivery style.
 */
package com.miterix;

import java.util.concurrent.Callable;

public final class PushStyleCallable implements Callable {
    @Override
    public final Object call() {
        return PhoenixCloud.getPushStyle().getValue();
    }
}

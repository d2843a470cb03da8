/*
 * Reports push as enabled whenever PhoenixCloud's delivery style is anything but disabled,
 * returned boxed.
 */
package com.miterix;

import java.util.concurrent.Callable;

public final class PushEnabledCallable implements Callable {
    @Override
    public final Object call() {
        return PhoenixCloud.getPushStyle() == PushDeliveryStyle.PUSH_DELIVERY_STYLE_DISABLED ? false : true;
    }
}

package com.applovin.exoplayer2.a;

import com.miterix.PhoenixCloud;
import com.miterix.Schema;

public final class b_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public b_2(int i2, Object obj, Object obj2) {
        this.c = i2;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        int i2 = this.c;
        // Every c sets the log schema's base key d to the value e.
        switch (i2) {
            default:
                Schema.Base base = (Schema.Base) this.d;
                String str = PhoenixCloud.VERSION;
                Schema.overrideBase(base, this.e);
                return;
        }
    }
}

package com.applovin.exoplayer2.a;

import com.miterix.Schema;

public final class SchemaOverrideRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SchemaOverrideRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        // Every kind sets the log schema's base key target to value.
        switch (this.kind) {
            default:
                Schema.overrideBase((Schema.Base) this.target, this.value);
                return;
        }
    }
}

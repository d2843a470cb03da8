package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final j_2 e;
    public final m_2 f;

    /**
     * The mode is the last argument but is stored in the first field; callers must pass it last.
     */
    public r_2(b_2.a_2 callbackRef, j_2 sourceRef, m_2 extraRef, int mode) {
        this.c = mode;
        this.d = callbackRef;
        this.e = sourceRef;
        this.f = extraRef;
    }

    @Override
    public void invoke(Object result) {
        int mode = this.c;
        j_2 source = this.e;
        b_2.a_2 callback = this.d;
        m_2 extra = this.f;
        // The mode picks which of the two collector callbacks is dispatched.
        switch (mode) {
            case 0:
                a_2.r(callback, source, extra, (b_2) result);
                break;
            // Only mode 0 selects r; every other value, negatives included, falls through to L.
            default:
                a_2.L(callback, source, extra, (b_2) result);
        }
    }
}

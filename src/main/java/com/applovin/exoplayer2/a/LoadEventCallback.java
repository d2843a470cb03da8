package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

public final class LoadEventCallback implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 target;
    public final j_2 loadEventInfo;
    public final m_2 mediaLoadData;

    /**
     * The kind is the last argument but is stored in the first field; callers must pass it last.
     */
    public LoadEventCallback(b_2.a_2 target, j_2 loadEventInfo, m_2 mediaLoadData, int kind) {
        this.kind = kind;
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void invoke(Object result) {
        // The kind picks which of the two collector callbacks is dispatched.
        switch (this.kind) {
            case 0:
                a_2.r(this.target, this.loadEventInfo, this.mediaLoadData, (b_2) result);
                break;
            // Only kind 0 selects r; every other value, negatives included, falls through to L.
            default:
                a_2.L(this.target, this.loadEventInfo, this.mediaLoadData, (b_2) result);
        }
    }
}

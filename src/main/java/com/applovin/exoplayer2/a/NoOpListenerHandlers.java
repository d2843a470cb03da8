/*
 * Provides static methods that each take a listener first, mostly followed by an event time and
 * event data, and return at once with empty bodies. They fit any place that needs a handler of
 * matching shape but has nothing to do for that event. None of them throws or changes any state,
 * so calling them in any order, or repeatedly, has no effect.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v;

import java.io.IOException;

/** No-op default handlers for the listener callbacks. */
public final class NoOpListenerHandlers {

    public static void A(b_2 eventListener,
            b_2.a_2 eventTime,
            v format,
            @Nullable h_2 decoderReuseEvaluation) {}

    public static void B(b_2 eventListener, b_2.a_2 eventTime, Exception error) {}

    /**
     * The output object and render time are ignored, so a null output or a negative time causes no
     * error.
     */
    public static void C(b_2 eventListener, b_2.a_2 eventTime, Object output, long renderTimeMs) {
    }

    public static void D(b_2 eventListener, b_2.a_2 eventTime, String text) {}

    /**
     * F takes the same decoder name and timestamp plus a duration; both bodies are empty, so
     * either call has the same effect.
     */
    @Deprecated
    public static void E(b_2 eventListener, b_2.a_2 eventTime, String decoderName, long initializedTimestampMs) {
    }

    public static void F(b_2 eventListener,
            b_2.a_2 eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {}

    public static void G(b_2 eventListener, b_2.a_2 eventTime, boolean videoDecoderInitialized) {}

    /**
     * Any int reason is accepted without a check.
     */
    @Deprecated
    public static void H(b_2 eventListener,
            b_2.a_2 eventTime,
            boolean videoDecoderInitialized,
            int reason) {
    }

    /**
     * Unlike the other handlers, this one takes a timeline and a set of event times rather than a
     * single event time.
     */
    public static void I(b_2 eventListener, an timeline, b_2.b_3 timelineUpdateEventTimes) {
    }

    @Deprecated
    public static void J(b_2 eventListener, b_2.a_2 eventTime) {}

    /**
     * K and Y share this shape, one event time plus one int, and both ignore the value.
     */
    public static void K(b_2 eventListener, b_2.a_2 eventTime, int value) {}

    /**
     * L and g have identical signatures, so a caller choosing between them gets the same no-op
     * either way.
     */
    public static void L(b_2 eventListener, b_2.a_2 eventTime, int size, long durationMs, long elapsedMs) {}

    @Deprecated
    public static void M(b_2 eventListener,
            b_2.a_2 eventTime,
            int audioSessionId,
            e_2 decoderCounters) {
    }

    public static void N(b_2 eventListener, b_2.a_2 eventTime, e_2 decoderCounters) {}

    /**
     * O, a0 and v take the same load info and media load data and all do nothing, so swapping one
     * for another changes nothing.
     */
    public static void O(b_2 eventListener,
            b_2.a_2 eventTime,
            j_2 loadEventInfo,
            m_2 mediaLoadData) {}

    @Deprecated
    public static void P(b_2 eventListener, b_2.a_2 eventTime, v format){}

    public static void Q(b_2 eventListener,
            b_2.a_2 eventTime,
            v format,
            @Nullable h_2 decoderReuseEvaluation) {}

    public static void R(b_2 eventListener, b_2.a_2 eventTime, Exception error) {}

    public static void S(b_2 eventListener, b_2.a_2 eventTime, String text){}

    @Deprecated
    public static void T(b_2 eventListener,
            b_2.a_2 eventTime,
            String decoderName,
            long initializedTimestampMs) {
    }

    /**
     * Both long parameters are unused, so no unit or range applies to them here.
     */
    public static void U(b_2 eventListener,
            b_2.a_2 eventTime,
            String text,
            long size,
            long mode) {
    }

    public static void V(b_2 eventListener, b_2.a_2 eventTime, boolean enabled) {}

    /**
     * W receives playWhenReady with a reason and c0 receives the flag alone; neither keeps it.
     */
    public static void W(b_2 eventListener,
            b_2.a_2 eventTime,
            boolean playWhenReady,
            int reason) {}

    @Deprecated
    public static void X(b_2 eventListener, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 eventListener, b_2.a_2 eventTime, int value) {
    }

    public static void Z(b_2 eventListener, b_2.a_2 eventTime, e_2 decoderCounters) {}

    @Deprecated
    public static void a(b_2 eventListener, b_2.a_2 eventTime) {}

    public static void a0(b_2 eventListener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

    public static void b(b_2 eventListener, b_2.a_2 eventTime, float volume) {}

    public static void b0(b_2 eventListener, b_2.a_2 eventTime, Exception error) {}

    public static void c(b_2 eventListener, b_2.a_2 eventTime, int state) {}

    public static void c0(b_2 eventListener, b_2.a_2 eventTime, boolean playWhenReady) {}

    /**
     * Width and height are ignored, so zero or negative sizes are accepted.
     */
    public static void d(b_2 eventListener,
            b_2.a_2 eventTime,
            int width,
            int height) {}

    public static void d0(b_2 eventListener, b_2.a_2 eventTime) {}

    /**
     * This form adds rotation and pixel aspect ratio to d's width and height, and none of these
     * values is read.
     */
    @Deprecated
    public static void e(b_2 eventListener,
            b_2.a_2 eventTime,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
    }

    @Deprecated
    public static void e0(b_2 eventListener, b_2.a_2 eventTime, int repeatMode) {}

    /**
     * count and positionMs go unused, so any value, zero included, returns at once.
     */
    public static void f(
            b_2 eventListener, b_2.a_2 eventTime, int count, long positionMs) {
    }

    public static void f0(b_2 eventListener, b_2.a_2 eventTime, e_2 decoderCounters) {}

    public static void g(b_2 eventListener, b_2.a_2 eventTime, int size, long durationMs, long elapsedMs) {}

    public static void g0(b_2 eventListener, b_2.a_2 eventTime, Exception error) {}

    /**
     * h, M and i carry an extra int before their payload and ignore it along with everything else.
     */
    @Deprecated
    public static void h(b_2 eventListener, b_2.a_2 eventTime, int value, e_2 decoderCounters) {
    }

    @Deprecated
    public static void h0(b_2 eventListener, b_2.a_2 eventTime, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 eventListener,
            b_2.a_2 eventTime,
            int value,
            v format) {
    }

    public static void i0(b_2 eventListener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void j(b_2 eventListener,
            b_2.a_2 eventTime,
            int value,
            String decoderName,
            long initializationDurationMs){}

    public static void j0(b_2 eventListener, b_2.a_2 eventTime, int videoOutputResolutionChanges){}

    public static void k(b_2 eventListener, b_2.a_2 eventTime, long elapsedRealtimeMs) {
    }

    public static void k0(b_2 eventListener, b_2.a_2 eventTime, boolean isPlaying) {}

    public static void l(b_2 eventListener, b_2.a_2 eventTime, long durationMs, int count) {
    }

    public static void l0(b_2 eventListener, b_2.a_2 eventTime){}

    public static void m(
            b_2 eventListener,
            b_2.a_2 eventTime,
            @Nullable ab mediaItem,
            int reason) {
    }

    public static void m0(b_2 eventListener, b_2.a_2 eventTime, int mode){}

    public static void n(b_2 eventListener, b_2.a_2 eventTime, ac playbackParameters) {
    }

    public static void n0(b_2 eventListener, b_2.a_2 eventTime) {}

    public static void o(b_2 eventListener, b_2.a_2 eventTime, ak trackSelections) {
    }

    public static void o0(b_2 eventListener, b_2.a_2 eventTime) {}

    public static void p(b_2 eventListener, b_2.a_2 eventTime, am mediaMetadata) {
    }

    public static void q(b_2 eventListener, b_2.a_2 eventTime, an.a_2 error) {
    }

    /**
     * Old and new positions are both ignored, so the same object may be passed for each.
     */
    public static void r(b_2 eventListener,
            b_2.a_2 eventTime,
            an.e_2 oldPosition,
            an.e_2 newPosition,
            int reason) {
    }

    public static void s(b_2 eventListener, b_2.a_2 eventTime, e_2 decoderCounters) {}

    public static void t(b_2 eventListener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

    /**
     * Track groups and track selections arrive as two separate objects, and neither is inspected.
     */
    public static void u(b_2 eventListener,
            b_2.a_2 eventTime,
            ad trackGroups,
            com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    public static void v(b_2 eventListener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

    /**
     * Besides the load data, this handler takes the IOException and whether it was handled. Since
     * it is empty, neither value has any effect.
     */
    public static void w(
            b_2 eventListener,
            b_2.a_2 eventTime,
            j_2 loadEventInfo,
            m_2 mediaLoadData,
            final IOException error,
            boolean handled) {
    }

    /**
     * x takes media load data without load event info, unlike O, a0 and v.
     */
    public static void x(b_2 eventListener,
            b_2.a_2 eventTime,
            m_2 mediaLoadData) {
    }

    public static void y(b_2 eventListener, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {}

    /**
     * z and P share this format-only shape, and both bodies are empty.
     */
    @Deprecated
    public static void z(b_2 eventListener, b_2.a_2 eventTime, v format) {}
}

/*
 * Forwards exceptions and events to Sentry, and each reporting method returns without effect while
 * y3.h() is false. Exceptions are sent with ExceptionParams built from the message and keys.
 * Events are assembled as h5 objects carrying an id, an optional level and an optional
 * fingerprint, then sent with EventParams.
 */
package com.sellerex.titan;

import io.sentry.h5;
import io.sentry.protocol.j_2;
import io.sentry.r5;
import io.sentry.y3;

import java.util.Arrays;
import java.util.Objects;

import support.EventParams;
import support.ExceptionParams;

@SuppressWarnings("WeakerAccess")
public class SentryTitan {
    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void addExceptionByParams(Exception exception, String[] keys, String message) {
        if (!y3.h()) {
            return;
        }
        ExceptionParams params = new ExceptionParams(message, keys);
        y3.c().r(exception, params);
    }

    public static void addWarningEvent(String message) {
        throw new UnsupportedOperationException("SentryTitan.addWarningEvent is not available currently");
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void addEventByParams(String id, int level, String[] keys, String fingerprint) {
        if (!y3.h()) {
            return;
        }
        h5 event = new h5();
        {
            j_2 id1 = new j_2();
            // A null id throws NullPointerException here, before anything is sent.
            id1.b = Objects.requireNonNull(id);
            event.q = id1;
        }
        if (level > 0) {
            // The level is 1-based: 1 selects the first r5 constant, 0 or below leaves the level
            // unset, and a value beyond the constant count throws ArrayIndexOutOfBoundsException.
            event.u = r5.values()[level - 1];
        }
        // An empty fingerprint is skipped, and a null one throws.
        if (fingerprint.length() > 0) {
            event.e(Arrays.asList(fingerprint));
        }
        EventParams params = new EventParams(0, keys);
        y3.c().m(event, params);
    }
}

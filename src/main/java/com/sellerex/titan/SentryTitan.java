/*
 * Forwards exceptions and events to Sentry, and each reporting method returns without effect while
 * Sentry.isEnabled() is false. Exceptions are sent with ExceptionParams built from the message and keys.
 * Events are assembled as SentryEvent objects carrying an id, an optional level and an optional
 * fingerprint, then sent with EventParams.
 */
package com.sellerex.titan;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;

import java.util.Arrays;
import java.util.Objects;

import support.EventParams;
import support.ExceptionParams;

@SuppressWarnings("WeakerAccess")
public class SentryTitan {
    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void addExceptionByParams(Exception exception, String[] keys, String message) {
        if (!Sentry.isEnabled()) {
            return;
        }
        ExceptionParams params = new ExceptionParams(message, keys);
        Sentry.getCurrentHub().captureException(exception, params);
    }

    public static void addWarningEvent(String message) {
        throw new UnsupportedOperationException("SentryTitan.addWarningEvent is not available currently");
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void addEventByParams(String id, int level, String[] keys, String fingerprint) {
        if (!Sentry.isEnabled()) {
            return;
        }
        SentryEvent event = new SentryEvent();
        Message message = new Message();
        // A null id throws NullPointerException here, before anything is sent.
        message.setMessage(Objects.requireNonNull(id));
        event.setMessage(message);
        if (level > 0) {
            // The level is 1-based: 1 selects the first SentryLevel constant, 0 or below leaves the level
            // unset, and a value beyond the constant count throws ArrayIndexOutOfBoundsException.
            event.setLevel(SentryLevel.values()[level - 1]);
        }
        // An empty fingerprint is skipped, and a null one throws.
        if (fingerprint.length() > 0) {
            event.setFingerprints(Arrays.asList(fingerprint));
        }
        EventParams params = new EventParams(0, keys);
        Sentry.getCurrentHub().captureEvent(event, params);
    }
}

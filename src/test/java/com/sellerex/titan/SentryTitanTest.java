/*
 * Tests SentryTitan's event and exception reporting. Sentry is started with a local DSN whose
 * beforeSend hook records each event and its hint and then drops the event by returning null, so
 * nothing is posted. Each test closes Sentry afterwards, so the next one starts from GameApp's own
 * initialization.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import support.EventParams;
import support.ExceptionParams;

@RunWith(RobolectricTestRunner.class)
public class SentryTitanTest {
    private static final String[] KEYS = {"k1", "k2"};
    private final List<SentryEvent> events = new ArrayList<>();
    private final List<Object> hints = new ArrayList<>();

    @Before
    public void startGame() {
        // Starting the activity runs GameApp.onCreate, which initializes Sentry itself.
        Robolectric.buildActivity(GameApp.class).setup();
    }

    @After
    public void closeSentry() {
        Sentry.close();
    }

    private void startSentry() {
        Sentry.init(options -> {
            options.setDsn("http://key@localhost:1/1");
            options.setBeforeSend((event, hint) -> {
                events.add(event);
                hints.add(hint);
                return null;
            });
        });
    }

    @Test
    public void withoutDsnNothingIsSent() {
        // After the activity's own initialization Sentry is still disabled, and SentryTitan's
        // calls record nothing.
        assertFalse(Sentry.isEnabled());
        SentryTitan.addEventByParams("shop_failed", 4, KEYS, "fp1");
        SentryTitan.addExceptionByParams(new IllegalStateException("x"), KEYS, "m");
        assertTrue(events.isEmpty());
    }

    @Test
    public void eventCarriesMessageLevelAndFingerprint() {
        startSentry();
        SentryTitan.addEventByParams("shop_failed", 4, KEYS, "fp1");
        SentryTitan.addEventByParams("plain", 0, KEYS, "");

        // Level 4 yields SentryLevel.ERROR and the fingerprint as the single entry; the second
        // call, with level 0, leaves the level null and no fingerprints.
        assertEquals(2, events.size());
        assertEquals("shop_failed", events.get(0).getMessage().getMessage());
        assertEquals(SentryLevel.ERROR, events.get(0).getLevel());
        assertEquals(Collections.singletonList("fp1"), events.get(0).getFingerprints());
        // The hint passed to beforeSend is an EventParams carrying the given keys.
        assertArrayEquals(KEYS, ((EventParams) hints.get(0)).keys);
        assertNull(events.get(1).getLevel());
        assertTrue(events.get(1).getFingerprints().isEmpty());
    }

    @Test
    public void exceptionIsSentWithItsParams() {
        startSentry();
        IllegalStateException exception = new IllegalStateException("x");
        SentryTitan.addExceptionByParams(exception, KEYS, "m");

        // The exception object itself is attached as the event's throwable, and the message and
        // keys travel in an ExceptionParams hint.
        assertEquals(exception, events.get(0).getThrowable());
        assertEquals("m", ((ExceptionParams) hints.get(0)).message);
        assertArrayEquals(KEYS, ((ExceptionParams) hints.get(0)).keys);
    }
}

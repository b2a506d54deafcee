/*
 * Robolectric tests for the id package's Parcelable data classes, their factories and defaults,
 * and the manager that logs each call. Each Parcelable is checked by writing it, reading it back
 * and comparing the bytes both copies write, with optional fields both filled and null. The
 * configuration test checks the NONE defaults and flags derived from constructor arguments. The
 * manager test reads the manager's log lines through ShadowLog.
 */
package com.sellerex.id;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IdTest {
    /**
     * Serializes p into a fresh Parcel and returns the raw bytes, so two objects can be compared
     * byte for byte.
     */
    private static byte[] bytes(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        byte[] out = parcel.marshall();
        parcel.recycle();
        return out;
    }

    /** Writes p, reads it back with creator and checks the copy writes the very same bytes. */
    private static <T extends Parcelable> T roundTrip(T p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads what was just written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // A creator that skips trailing fields leaves the position short of the data size and
        // fails here.
        assertEquals("whole parcel read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Equal bytes mean every field, including nulls and array or list lengths, came back in
        // the same order and form.
        assertArrayEquals(bytes(p), bytes(copy));
        return copy;
    }

    @Test
    public void everyParcelableRoundTripsWithFieldsSetAndNull() {
        roundTrip(new IdAccount("id", "e@x", "app", "tok", "err", true), IdAccount.CREATOR);
        // A null optional field must come back null, not empty.
        assertNull(roundTrip(new IdAccount("id", null, null, "tok", null, false), IdAccount.CREATOR).getEmail());
        roundTrip(new IdChangeEmailDetails("a@x", "ok", "t", "b@x", "new", "t2"), IdChangeEmailDetails.CREATOR);
        roundTrip(new IdChangeEmailDetails("a@x", "ok", null, null, null, null), IdChangeEmailDetails.CREATOR);
        assertEquals("game", roundTrip(new IdConnectedGame("game"), IdConnectedGame.CREATOR).getSystemName());
        roundTrip(new IdDeactivateAccountProtectionDetails("a@x", "s", "t"), IdDeactivateAccountProtectionDetails.CREATOR);
        roundTrip(new IdDeactivateAccountProtectionDetails("a@x", null, null), IdDeactivateAccountProtectionDetails.CREATOR);
        roundTrip(new IdIngameFriend("p1", "id", "bob", "Bob B", "http://img", true), IdIngameFriend.CREATOR);
        roundTrip(new IdIngameFriend("p1", null, "bob", null, null, false), IdIngameFriend.CREATOR);
        roundTrip(new IdLoginDetails(null, true, false), IdLoginDetails.CREATOR);
        roundTrip(new IdPendingRegistration(null, true), IdPendingRegistration.CREATOR);
        roundTrip(new IdShopClaimInProgress("c1", "gems", "claim"), IdShopClaimInProgress.CREATOR);
        roundTrip(new IdShopDonation("d1", "gems", "id", "Bob", "avatar:3"), IdShopDonation.CREATOR);
        roundTrip(new IdShopDonation("d1", "gems", "id", null, null), IdShopDonation.CREATOR);
        // A negative quantity such as -2 comes back as -2.
        assertEquals(-2, roundTrip(new IdShopProduct("gems", -2), IdShopProduct.CREATOR).getQuantity());
        roundTrip(new IdConfiguration("tok", "nick", "s1", 10, 20, true, true, "FI", "game", "prod",
                "EU", "http://help", true, "-b", true, true, true), IdConfiguration.CREATOR);
        // The shared NONE configuration round-trips too.
        roundTrip(IdConfiguration.Companion.getNONE(), IdConfiguration.CREATOR);

        // Checks that the nested avatar image comes back with its string.
        IdFriend friend = roundTrip(new IdFriend("id", "Bob", new IdAvatarImage("avatar:7")), IdFriend.CREATOR);
        assertEquals("avatar:7", friend.getAvatarImage().getAvatar());

        IdPresence.CustomDataEntry[] entries = {
                new IdPresence.CustomDataEntry("room", "12"), new IdPresence.CustomDataEntry("mode", "duo")};
        IdPresence full = roundTrip(new IdPresence("id", "game", "Playing", true, "acc", entries), IdPresence.CREATOR);
        assertEquals("duo", full.getCurrentGameData()[1].getValue());
        // An empty array and a null array are separate cases: the empty one comes back with length
        // 0, the null one as null.
        IdPresence empty = roundTrip(new IdPresence("id", null, null, false, null, new IdPresence.CustomDataEntry[0]), IdPresence.CREATOR);
        assertEquals(0, empty.getCurrentGameData().length);
        assertNull(roundTrip(new IdPresence("id", null, null, false, null, null), IdPresence.CREATOR).getCurrentGameData());

        IdEnableAccountProtectionDetails withCodes = roundTrip(new IdEnableAccountProtectionDetails(
                "a@x", "s", "t", "rt", "+358", "ps", "pt", Arrays.asList("c1", "c2")), IdEnableAccountProtectionDetails.CREATOR);
        assertEquals(Arrays.asList("c1", "c2"), withCodes.getRecoveryCodes());
        // The same holds for recovery codes: an empty list stays empty and a null list stays null.
        assertEquals(Collections.emptyList(), roundTrip(new IdEnableAccountProtectionDetails(
                "a@x", null, null, null, null, null, null, Collections.emptyList()), IdEnableAccountProtectionDetails.CREATOR).getRecoveryCodes());
        assertNull(roundTrip(new IdEnableAccountProtectionDetails(
                "a@x", null, null, null, null, null, null, null), IdEnableAccountProtectionDetails.CREATOR).getRecoveryCodes());
    }

    /**
     * Builds a parcel whose first string is null and expects IdAccount's creator to reject it with
     * a NullPointerException rather than build an account with a null required field.
     */
    @Test
    public void requiredFieldReadAsNullThrows() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        parcel.setDataPosition(0);
        assertThrows(NullPointerException.class, () -> IdAccount.CREATOR.createFromParcel(parcel));
    }

    /**
     * NONE's defaults are language EN, no player region, a zero season end, every checked flag
     * off, and a production environment.
     */
    @Test
    public void noneConfigurationAndDerivedFlags() {
        IdConfiguration none = IdConfiguration.Companion.getNONE();
        assertEquals("EN", none.getLanguage());
        assertNull(none.getPlayerRegion());
        assertEquals("", none.getGameHelpLink());
        assertEquals(0, none.getGameSeasonEnd());
        assertFalse(none.getUseWebSocket() || none.getSfxEnabled() || none.isYoungPlayer());
        assertFalse(none.getWebSocketEnabled() || none.getWebSocketNotificationsEnabled()
                || none.getWebSocketPresenceEnable() || none.isRTL());
        assertTrue(none.isProdEnvironment());
        // Here the only true flag is the sixteenth argument, and webSocketEnabled comes out true;
        // isProdEnvironment is true even with environment "staging".
        IdConfiguration withSocket = new IdConfiguration("", "", "", 0, 0, false, false, "EN", "", "staging",
                null, null, false, "", false, true, false);
        assertTrue(withSocket.getWebSocketEnabled());
        assertTrue(withSocket.isProdEnvironment());
    }

    /**
     * newPendingLoginWithEmail marks the login request as sent, and initWithEmail keeps the
     * marketing choice.
     */
    @Test
    public void factoriesFillWhatTheySay() {
        IdLoginDetails login = IdLoginDetails.newPendingLoginWithEmail("a@x", false);
        assertEquals("a@x", login.getEmail());
        assertFalse(login.getRemember());
        assertTrue(login.getLoginRequestSent());
        IdPendingRegistration registration = IdPendingRegistration.initWithEmail("b@x", true);
        assertEquals("b@x", registration.getEmail());
        assertTrue(registration.getAcceptMarketing());
    }

    @Test
    public void managerLogsEachCallAndKeepsItsParts() {
        SupercellIdAccountStorage storage = new SupercellIdAccountStorage();
        SupercellIdDelegate delegate = new SupercellIdDelegate();
        SupercellIdManager manager = new SupercellIdManager(storage, delegate);
        // Clears earlier logs so that index 0 is the openWindow call.
        ShadowLog.clear();
        manager.openWindow("https://id/login", "dark");
        manager.requestImageDataForAvatarString("avatar:7");
        assertFalse(manager.requestBackgroundTimeout());
        ShadowLog.LogItem first = ShadowLog.getLogsForTag("SupercellIdManager_stub").get(0);
        assertEquals(Log.DEBUG, first.type);
        // The message wraps each argument in single quotes, in call order.
        assertEquals("openWindow('https://id/login', 'dark')", first.msg);
        assertTrue(ShadowLog.getLogsForTag("SupercellIdManager_stub").get(1).msg.contains("avatar:7"));
        // The manager hands back the very storage and delegate objects it was given.
        assertSame(storage, manager.getAccountStorage());
        assertSame(delegate, manager.getDelegate());
    }
}

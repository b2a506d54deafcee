/*
 * Accepts every account-service call from the rest of the program and answers each one only by
 * writing a debug log line under the tag SupercellIdManager_stub. The constructor stores an
 * account storage and a delegate, and the two getters hand them back unchanged. No method reads or
 * changes other state or calls the delegate, so calls work in any order, including before init or
 * after close.
 */
package com.sellerex.id;

import android.util.Log;

public class SupercellIdManager {
  /**
   * Both references are stored without a null check, so a null passed here comes back as null from
   * the getters.
   */
  public SupercellIdManager(SupercellIdAccountStorage accountStorage, SupercellIdDelegate delegate) {
    this.accountStorage = accountStorage;
    this.delegate = delegate;
  }
  
  /**
   * The %b format prints true or false, so init(true) logs init(true); nothing is set up, and no
   * other method depends on it running first.
   */
  public void init(boolean eventStorage) {
    Log.d("SupercellIdManager_stub", String.format("init(%b)", eventStorage));
  }
  
  public void preload() {
    Log.d("SupercellIdManager_stub", "preload()");
  }
  
  public void close() {
    Log.d("SupercellIdManager_stub", "close()");
  }

  public void setOnline(boolean connectionAllowed) {
    Log.d("SupercellIdManager_stub", String.format("setOnline(%b)", connectionAllowed));
  }

  public void setNotificationsAllowed(boolean allowed) {
    Log.d("SupercellIdManager_stub", String.format("setNotificationsAllowed(%b)", allowed));
  }

  /**
   * String.format renders a null argument as the text null, so openWindow(null, "x") logs
   * openWindow('null', 'x') instead of throwing.
   */
  public void openWindow(String url, String colorModeName) {
    Log.d("SupercellIdManager_stub", String.format("openWindow('%s', '%s')", url, colorModeName));
  }
  
  /**
   * The arguments are logged in the order received, colorModeName first.
   */
  public void reopenWindow(String colorModeName, String url) {
    Log.d("SupercellIdManager_stub", String.format("openWindow('%s', '%s')", colorModeName, url));
  }

  public void closeWindow() {
    Log.d("SupercellIdManager_stub", "closeWindow()");
  }
  
  /**
   * Logs the call and then always returns false, whatever was called before.
   */
  public boolean requestBackgroundTimeout() {
    Log.d("SupercellIdManager_stub", "requestBackgroundTimeout()");
    return false;
  }
  
  /**
   * No token is produced or passed on, and the delegate is never called anywhere in this class, so
   * a caller waiting for a token gets nothing back.
   */
  public void getSessionToken() {
    Log.d("SupercellIdManager_stub", "getSessionToken()");
  }
  
  public void requestFriends() {
    Log.d("SupercellIdManager_stub", "requestFriends()");
  }
  
  public void createFriendRequest(String userId) {
    Log.d("SupercellIdManager_stub", String.format("createFriendRequest('%s')", userId));
  }
  
  public void requestProfileInfo() {
    Log.d("SupercellIdManager_stub", "requestProfileInfo()");
  }

  public void accountBound(String dataToken) {
    Log.d("SupercellIdManager_stub", String.format("accountBound('%s')", dataToken));
  }

  public void accountAlreadyBound() {
    Log.d("SupercellIdManager_stub", "accountAlreadyBound()");
  }

  public void accountBindingFailed() {
    Log.d("SupercellIdManager_stub", "accountBindingFailed()");
  }

  public void acquireGuestAccount() {
    Log.d("SupercellIdManager_stub", "acquireGuestAccount()");
  }

  public void claimShopItem(String itemData) {
    Log.d("SupercellIdManager_stub", String.format("claimShopItem('%s')", itemData));
  }

  public void completeClaimShopItem(String dataToken) {
    Log.d("SupercellIdManager_stub", String.format("completeClaimShopItem('%s')", dataToken));
  }
  
  public void showErrorPopup(String message) {
    Log.d("SupercellIdManager_stub", String.format("showErrorPopup('%s')", message));
  }
  
  public void handleNotification(String data) {
    Log.d("SupercellIdManager_stub", String.format("handleNotification('%s')", data));
  }
  
  public void openInviteToPlay(String gameCode, String roomCode) {
    Log.d("SupercellIdManager_stub", String.format("openInviteToPlay('%s', '%s')", gameCode, roomCode));
  }
    
  public void reportProfileImage(String userId, String imageObjectName) {
    Log.d("SupercellIdManager_stub", String.format("reportProfileImage('%s', '%s')", userId, imageObjectName));
  }
  
  /**
   * This overload does not forward to the two-argument version; each writes its own log line.
   */
  public void openPublicProfile(String userId) {
    Log.d("SupercellIdManager_stub", String.format("openPublicProfile('%s')", userId));
  }
  
  public void openPublicProfile(String userId, String colorModeName) {
    Log.d("SupercellIdManager_stub", String.format("openPublicProfile('%s', '%s')", userId, colorModeName));
  }

  public void reportProfileName(String userId, String userName) {
    Log.d("SupercellIdManager_stub", String.format("reportProfileName('%s', '%s')", userId, userName));
  }
  
  public void openChat(String chatId) {
    Log.d("SupercellIdManager_stub", String.format("openChat('%s')", chatId));
  }
  
  public void requestImageDataForAvatarString(String avatar) {
    Log.d("SupercellIdManager_stub", String.format("requestImageDataForAvatarString('%s')", avatar));
  }

  public void requestConnectedGames() {
    Log.d("SupercellIdManager_stub", "requestConnectedGames()");
  }

  /**
   * Returns the reference given to the constructor, not a copy.
   */
  public SupercellIdAccountStorage getAccountStorage() {
    return this.accountStorage;
  }

  public SupercellIdDelegate getDelegate() {
    return this.delegate;
  }
  
  public static final String VERSION_STRING = "STUB";

  /**
   * Both fields are final and set once in the constructor; being protected, subclasses can read
   * them directly.
   */
  protected final SupercellIdAccountStorage accountStorage;
  protected final SupercellIdDelegate delegate;
}

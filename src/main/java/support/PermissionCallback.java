/*
 * Receives the answer to a permission request: granted or denied.
 */
package support;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}

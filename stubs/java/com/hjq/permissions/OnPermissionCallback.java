/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here): the answer to
 * XXPermissions.request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the requested permissions that are granted
     * @param allGranted  whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the requested permissions that are still denied
     * @param doNotAskAgain whether the system will no longer show the request for one of them
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

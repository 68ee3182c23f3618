package com.hjq.permissions;

import java.util.List;

/**
 * Stands in for XXPermissions' OnPermission (not served): the answer to a request.
 */
public interface OnPermission {

    /**
     * The permissions held after the request; isAll is true when every asked one is held.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * The permissions refused; quick is true when one of them was refused for good, so only the
     * settings screen can grant it.
     */
    void noPermission(List<String> denied, boolean quick);
}

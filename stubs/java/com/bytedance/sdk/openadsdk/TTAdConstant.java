// Stands in for the TT ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant): those the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    /** Portrait ads (the app also passes the bare 1 for it). */
    int VERTICAL = 1;
}

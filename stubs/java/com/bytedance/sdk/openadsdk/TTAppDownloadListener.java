// Stands in for the TT ad SDK's download listener type (com.bytedance.sdk.openadsdk.TTAppDownloadListener).
package com.bytedance.sdk.openadsdk;

/** The stand-in's ads download no apps, so it never calls a download listener. */
public interface TTAppDownloadListener {
}

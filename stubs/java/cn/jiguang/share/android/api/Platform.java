// Stands in for the JShare SDK's platform (cn.jiguang.share.android.api.Platform): handed to the listeners, read by none.
package cn.jiguang.share.android.api;

public class Platform {

    Platform() {
    }
}

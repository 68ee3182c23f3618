/*
 * Acts on the state of a named app: it shows a toast when the app is not installed, and otherwise
 * runs an update or install step.
 */
package unnamed;

public class PluginChecker implements PluginHandler {
    public PluginConfig dependency;

    public PluginChecker(PluginConfig dependency) {
        this.dependency = dependency;
    }

    public void ensureInstalled(String appName) {
        // isInstalled is checked first, so needsUpdate is only consulted for an app reported as
        // installed.
        if (!isInstalled(appName)) {
            ToastUtil.show(String.format("目前您的%s版本过低或未安装%s，需要安装%s才能使用", appName, appName, appName));
        } else if (needsUpdate(appName)) {
            update(appName);
        } else {
            install(appName);
        }
    }

    public void install(String appName) {
        throw null;
    }

    public void update(String appName) {
        throw null;
    }

    public boolean needsUpdate(String appName) {
        throw null;
    }

    public boolean isInstalled(String appName) {
        throw null;
    }
}

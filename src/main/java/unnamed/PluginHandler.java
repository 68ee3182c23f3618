package unnamed;

/**
 * Checks that an outside app a feature needs is installed and current (see PluginChecker).
 */
public interface PluginHandler {
}

package unnamed;

/**
 * The outside app a PluginChecker checks for.
 */
public class PluginConfig {
}

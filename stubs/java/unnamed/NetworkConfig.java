// Stands in for the crash SDK's network settings (a Bugly internal) that AppHolder holds
// (no member is read).
package unnamed;

public class NetworkConfig {
}

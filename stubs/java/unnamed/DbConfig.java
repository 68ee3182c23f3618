// Stands in for the crash SDK's database settings (a Bugly internal) that AppHolder.init
// takes (no member is read).
package unnamed;

public class DbConfig {
}

// Stands in for the embedded SDK's config error handler that SdkManager registers (never called).
package unnamed;

public class ConfigErrorHandler {
}

// Stands in for the embedded SDK's config request that SdkManager registers.
package unnamed;

public class ConfigRequest {
}

// Stands in for the embedded SDK's core factory that SdkManager calls: gives the stand-in core.
package unnamed;

public class CoreFactory {

    public static SdkCore create() {
        return new SdkCore();
    }
}

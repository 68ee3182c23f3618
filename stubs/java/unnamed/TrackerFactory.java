// Stands in for the embedded SDK's tracker factory that SdkManager calls.
package unnamed;

public class TrackerFactory {

    public static Tracker create() {
        return new Tracker();
    }
}

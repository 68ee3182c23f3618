// Stands in for the embedded SDK's tracker that SdkManager hands out (no member is called).
package unnamed;

public class Tracker {
}

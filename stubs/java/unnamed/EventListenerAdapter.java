// Stands in for the embedded SDK's default event listener that SdkManager adds.
package unnamed;

public class EventListenerAdapter implements EventListener {
}

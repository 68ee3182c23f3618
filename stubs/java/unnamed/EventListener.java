// Stands in for the embedded SDK's event listener type that SdkManager registers (no member is called).
package unnamed;

public interface EventListener {
}

package unnamed;

/**
 * A property reference; isConst and isLateinit report its declaration modifiers.
 */
public interface KProperty<R> extends KCallable<R> {
    
    boolean isConst();

 
    boolean isLateinit();
    
    public interface Getter extends PropertyAccessor {
    }
}

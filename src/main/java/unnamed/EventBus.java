package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: every posted event goes to the subscribers of its type at that moment.
 */
public class EventBus {
    public static final EventBus DEFAULT = new EventBus();

    /**
     * Serialized so posts from several threads never reach subscribers at the same time. Nothing
     * is replayed, so events posted before a subscription are lost to it.
     */
    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes on subclasses of the given type.
        return bus.ofType(eventType);
    }
}

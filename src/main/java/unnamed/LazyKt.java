package unnamed;

public class LazyKt {

    /**
     * A null initializer is rejected before the lazy holder is built.
     */
    public static final <T> Lazy<T> lazy(ValueProvider<? extends T> initializer) {
        ObjectChecks.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }
}

package unnamed;

public interface BasePresenter<T> {

    void onResult(T result);

    /**
     * This carries no value, because results arrive only through onResult.
     */
    void onComplete();
}

package unnamed;

public interface BasePresenter<T> {

    /**
     * Called by the screen once it has made its presenter, before it loads anything.
     */
    void attachView(T view);

    /**
     * Called when the screen goes away; after it nothing is reported to the view.
     */
    void detachView();
}

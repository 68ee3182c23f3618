package unnamed;

/**
 * What every screen of a contract offers its presenter: the end of a load, with or without error.
 */
public interface BaseView {
    void showError();

    /**
     * A failed load calls showError; some presenters also call complete after it.
     */
    void complete();
}

package unnamed;

public interface ValueSource {
    /**
     * Returns the number of available values
     * 
     * @return the number of available values
     */
    int getCount();

    /**
     * Position of the current value among the getCount values.
     */
    int getIndex();

    void onError(SourceException error) throws SourceException;
}

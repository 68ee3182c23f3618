package unnamed;

/**
 * The kind of list a BookSortListFragment shows; kept in the fragment's arguments, so it is
 * Serializable (as every enum is).
 */
public enum BookSortListType {
    /**
     * HOT is the only value, so every list of this type shows HOT.
     */
    HOT
}

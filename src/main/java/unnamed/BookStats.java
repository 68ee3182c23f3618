package unnamed;

/**
 * Statistics of a BookInfo record.
 */
public class BookStats {
}

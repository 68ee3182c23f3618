package unnamed;

/**
 * Badge shown on a BookInfo record.
 */
public class BookBadge {
}

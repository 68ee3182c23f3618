package unnamed;

/**
 * Detail part of a BookInfo record.
 */
public class BookDetail {
}

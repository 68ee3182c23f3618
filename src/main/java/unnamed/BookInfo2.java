/*
 * Serializable holder for a book's title, cover, id and an int type, reachable both as public
 * fields and through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;

public class BookInfo2  implements Serializable {

    public String title;
    public String cover;
    public String bookId;
    /**
     * Stored as given; no shown code checks or restricts its values.
     */
    public int type;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCover() {
        return cover;
    }

    public void setType(int type) {
        this.type = type;
    }
}

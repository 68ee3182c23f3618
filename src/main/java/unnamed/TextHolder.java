/*
 * Mutable wrapper around one String, set by the constructor and read or changed through the public
 * text field.
 */
package unnamed;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}

/*
 * Mutable holder for two strings, stored as given and read or replaced through public fields.
 */
package unnamed;

public class StringPair{
    public String first;
    public String second;

    public StringPair(String first,String second) {
        this.first = first;
        this.second = second;
    }
}

package unnamed;

/**
 * Readies a paragraph for layout: the half-width indent spaces become ideographic spaces, which
 * take the width of one character each in Chinese text.
 */
public class TextConverter {
    public static String convert(String paragraph) {
        int i = 0;
        StringBuilder sb = new StringBuilder(paragraph);
        // Only leading spaces change; spaces later in the text stay, and a null paragraph throws.
        while (i < sb.length() && sb.charAt(i) == ' ') {
            sb.setCharAt(i++, '\u3000');
        }
        return sb.toString();
    }
}

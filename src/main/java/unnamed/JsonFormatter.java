/*
 * Pretty-prints a JSON string in a single pass, without parsing it. Each opening bracket starts a
 * new line with one more tab, and each closing bracket goes on its own line with one tab fewer. A
 * comma breaks the line unless a backslash comes right before it. For example, {"a":1,"b":2}
 * becomes {, then a tab and "a":1, then a tab and "b":2, then }. Brackets and commas inside string
 * values are treated the same way.
 */
package unnamed;

public class JsonFormatter {
    public static String format(String jsonStr) {
        if(null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for(int i=0;i<jsonStr.length();i++){
            last = current;
            current = jsonStr.charAt(i);
            switch (current){
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if(last!='\\'){
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }



    /**
     * Adds one tab per level; zero or a negative level adds nothing.
     */
    public static void appendIndent(StringBuilder sb, int indent) {
        for(int i=0;i<indent;i++){
            sb.append('\t');
        }
    }
}

package unnamed;

public class FieldSpec {

    public final int position;

    public final Class<?> valueType;

    public final String name;

    public final boolean nullable;

    public final String description;

    /**
     * Builds a FieldMatcher pairing this field and value with the "=?" operator text.
     */
    public Matcher equalTo(Object value) {
        return new Matcher.FieldMatcher(this, "=?", value);
    }

    public FieldSpec(int position, Class<?> valueType, String name, boolean nullable, String description) {
        super();
        this.position = position;
        this.valueType = valueType;
        this.name = name;
        this.nullable = nullable;
        this.description = description;
    }
}

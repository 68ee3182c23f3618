/*
 * Describes one entity column by position, Java type, name, nullability and description, and turns
 * it into a greenDAO equality condition for queries.
 */
package unnamed;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

public class FieldSpec {

    public final int position;

    public final Class<?> valueType;

    public final String name;

    public final boolean nullable;

    public final String description;

    /**
     * Builds a PropertyCondition pairing this field and value with the "=?" operator text.
     */
    public WhereCondition equalTo(Object value) {
        // Each call builds a fresh Property from the stored fields. The given value becomes the
        // condition's argument for the ? placeholder.
        return new WhereCondition.PropertyCondition(new Property(position, valueType, name, nullable, description), "=?", value);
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

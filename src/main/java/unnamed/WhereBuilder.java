/*
 * Collects greenDAO WhereConditions for one DAO, checks that each property-based condition uses
 * one of that DAO's own properties, and writes them out as an AND-joined SQL fragment with their
 * bind values. A condition is stored only after it passes the check, and a foreign property throws
 * a DaoException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class WhereBuilder<T> {
    public final AbstractDao<T, ?> table;
    public final List<WhereCondition> conditions;

    public WhereBuilder(AbstractDao<T, ?> table,
            String logicalDeleteField) {
        this.table = table;
        conditions = new ArrayList<WhereCondition>();
    }

    public void addConditions(WhereCondition in, WhereCondition... ins) {
        // Each condition is checked just before it is added, so if one in ins fails, the ones
        // before it stay in the list.
        checkCondition(in);
        conditions.add(in);
        for (WhereCondition arg : ins) {
            checkCondition(arg);
            conditions.add(arg);
        }
    }

    public void checkCondition(WhereCondition matcher) {
        // Conditions that are not PropertyCondition, such as string conditions, pass unchecked.
        if (matcher instanceof WhereCondition.PropertyCondition) {
            checkProperty(((WhereCondition.PropertyCondition) matcher).property);
        }
    }

    /**
     * With no table every property passes. Otherwise the match is by identity, so it must be the
     * same Property instance the DAO returns.
     */
    public void checkProperty(Property property) {
        if (table == null) {
            return;
        }
        boolean found = false;
        for (Property f : table.getProperties()) {
            if (property == f) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new DaoException("Property '" + property.name + "' is not part of " +
                    table);
        }
    }

    public void appendConditions(StringBuilder builder, String tableAlias,
            List<Object> values) {
        for (ListIterator<WhereCondition> it = conditions.listIterator(); it.hasNext();) {
            // hasPrevious is true from the second item on, so conditions a, b and c produce "a AND
            // b AND c" with no leading or trailing AND.
            if (it.hasPrevious()) {
                builder.append(" AND ");
            }
            WhereCondition condition = it.next();
            condition.appendTo(builder, tableAlias);
            // Values are appended in the same order as their placeholders in builder, which keeps
            // each value lined up with its placeholder.
            condition.appendValuesTo(values);
        }
    }

    public boolean isEmpty() {
        // True until the first condition passes its check in addConditions.
        return conditions.isEmpty();
    }
}

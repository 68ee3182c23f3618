/*
 * Wraps one PopBean in a public mutable field, passed as one object.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.PopBean;

public class PopBeanHolder {
    public PopBean popBean;

    public PopBeanHolder(PopBean popBean) {
        this.popBean = popBean;
    }
}

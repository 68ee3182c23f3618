package unnamed;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;

import io.reactivex.functions.Function;

/**
 * Stateless singleton. apply casts to BaseBean, so any other input throws ClassCastException, and
 * it returns the same object.
 */
public final class BeanMapper implements Function {

    public static final BeanMapper INSTANCE = new BeanMapper();

    private BeanMapper() {
        // No instances.
    }

    @Override
    public final Object apply(Object t) throws Exception {
        BaseBean beanResult = (BaseBean) t;

        // Hands the bean to the repository before passing it on unchanged
        RemoteRepository.passThrough(beanResult);

        return beanResult;
    }
}

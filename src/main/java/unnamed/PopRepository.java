package unnamed;

import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.model.gen.PopBeanDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pop-ups the server announces, kept in table POP_BEAN with whether and when each was shown.
 */
public class PopRepository {
    /**
     * Double-checked locking: volatile makes the fully built instance visible to other threads.
     */
    public static volatile PopRepository instance;
    public PopBeanDao popDao;

    public static PopRepository getInstance() {
        if (instance == null) {
            synchronized (PopRepository.class) {
                if (instance == null) {
                    instance = new PopRepository();
                }
            }
        }
        return instance;
    }

    public PopRepository() {
        popDao = DbManager.getInstance().getSession().getPopBeanDao();
    }

    /**
     * The pops of one page (its rec page code).
     */
    public List<PopBean> getPops(String recPage) {
        return popDao.queryBuilder().where(PopBeanDao.Properties.RecPage.eq(recPage)).list();
    }

    public void savePop(PopBean pop) {
        popDao.insertOrReplace(pop);
    }

    /**
     * Replaces the stored pops by the server's list; a pop already known by id keeps its shown
     * state. The home page passes true on its first load and false on a refresh: both store.
     */
    public synchronized void updatePops(List<PopBean> pops, boolean firstLoad) {
        // A null list keeps the stored pops; an empty list clears them all.
        if (pops == null) {
            return;
        }
        Map<Long, PopBean> known = new HashMap<>();
        for (PopBean old : popDao.loadAll()) {
            known.put(old.getId(), old);
        }
        for (PopBean pop : pops) {
            // A pop without an id cannot be matched and keeps whatever shown state it arrived
            // with.
            PopBean old = pop.getId() == null ? null : known.get(pop.getId());
            if (old != null) {
                pop.setShown(old.getShown());
                pop.setShownTime(old.getShownTime());
            }
        }
        // synchronized keeps two updates from interleaving between the delete and the insert.
        popDao.deleteAll();
        popDao.insertOrReplaceInTx(pops);
    }
}

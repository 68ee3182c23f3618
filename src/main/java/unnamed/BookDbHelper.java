/*
 * Wraps a greenDAO session for the reader's local data: collected books, their chapter lists,
 * reading records and download tasks, plus writing chapter text to cache files. One lazily created
 * shared instance takes its session from DbManager, and every database query and write goes
 * through that session or the collected-book DAO taken from it at construction. Saves that touch
 * two tables run in a queued async transaction so chapters and book are stored together.
 * getBookChapters and deleteCollBook return lazy Singles that do their work only when subscribed,
 * and deletion clears the cache file, download tasks and chapters before the book row.
 */
package unnamed;

import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.DownloadTaskBean;
import com.landalia.reader.shg.model.gen.BookChapterBeanDao;
import com.landalia.reader.shg.model.gen.BookRecordBeanDao;
import com.landalia.reader.shg.model.gen.CollBookBeanDao;
import com.landalia.reader.shg.model.gen.DownloadTaskBeanDao;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import org.greenrobot.greendao.query.QueryBuilder;

public class BookDbHelper {

    /**
     * Written only inside getInstance; volatile so a thread that reads it as non-null also sees
     * the helper's constructed fields.
     */
    public static volatile BookDbHelper instance;
    public DaoSession daoSession;
    public CollBookBeanDao collBookDao;

    /**
     * The outer null check skips locking once the helper exists; the inner one stops two threads
     * that both saw null from building two helpers.
     */
    public static BookDbHelper getInstance(){
        if (instance == null){
            synchronized (BookDbHelper.class){
                if (instance == null){
                    instance = new BookDbHelper();
                }
            }
        }
        return instance;
    }

    public BookDbHelper(){
        // DbManager must already be ready, since the session is taken once here and kept for the
        // helper's whole life.
        daoSession = DbManager.getInstance().getSession();
        collBookDao = daoSession.getCollBookBeanDao();
    }

    /**
     * 保存收藏书籍
     */
    public void saveCollBooksAsync(List<CollBookBean> collBooksBean){
        // Queued on an async session, so this returns before anything is written; the chapters of
        // every book are stored first, then all books, in one transaction.
        daoSession.startAsyncSession().runInTx(()->{
            for (CollBookBean bean : collBooksBean){
                // A book without a chapter list is saved without touching any chapter rows.
                if (bean.getBookChapters() != null){
                    daoSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
                }
            }
            // insertOrReplace overwrites a book that is already stored instead of failing or
            // duplicating it.
            collBookDao.insertOrReplaceInTx(collBooksBean);
        });
    }

    /**
     * 保存BookRecord到数据库中
     */
    public void saveBookRecord(BookRecordBean bean){
        // Runs synchronously on the caller's thread; an existing record with the same key is
        // replaced.
        daoSession.getBookRecordBeanDao().insertOrReplace(bean);
    }

    /**
     * 获取目录
     */
    public Single<List<BookChapterBean>> getBookChapters(String bookId){
        // The query runs each time the Single is subscribed, on the subscribing scheduler.
        return Single.create(new SingleOnSubscribe<List<BookChapterBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<BookChapterBean>> emitter) throws Exception {
                QueryBuilder<BookChapterBean> q = daoSession.getBookChapterBeanDao().queryBuilder();
                q.where(BookChapterBeanDao.Properties.BookId.eq(bookId));
                // Emits an empty list, not an error, when the book has no stored chapters.
                emitter.onSuccess(q.list());
            }
        });
    }


    /**
     * 获取收藏的书籍
     */
    public List<CollBookBean> getCollBooks(){
        QueryBuilder<CollBookBean> qb = collBookDao.queryBuilder();
        // MainPresenter sets LastRead as a yyyy-MM-dd HH:mm:ss string, whose text order is also
        // time order, so the most recently read book comes first.
        qb.orderDesc(CollBookBeanDao.Properties.LastRead);
        return qb.list();
    }

    /**
     * 保存收藏书籍
     */
    public void saveCollBookAsync(CollBookBean bean){
        // Same as saveCollBooksAsync for one book; MainPresenter calls it once per book as each
        // chapter list arrives.
        daoSession.startAsyncSession().runInTx(()->{
            if (bean.getBookChapters() != null){
                daoSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
            }
            collBookDao.insertOrReplace(bean);
        });
    }

    /**
     * 异步保存目录
     */
    public void saveBookChaptersAsync(List<BookChapterBean> chapters){
        daoSession.startAsyncSession().runInTx(()->{
            daoSession.getBookChapterBeanDao().insertOrReplaceInTx(chapters);
            // Logged inside the transaction body, so it shows the insert ran, not that the commit
            // finished.
            LogUtils.logTagged("CollBookManager","saveBookChaptersWithAsync: 进行存储");
        });
    }

    /**
     * 保存小说内容到本地
     */
    public synchronized void saveToFile(String bookId,String folder,String content){
        // Null or empty content leaves any existing file untouched; the method is synchronized, so
        // concurrent saves through this helper run one at a time.
        if (TextUtils.isEmpty(content)){
            return;
        }
        File file = BookUtils.getBookFile(bookId,folder);
        BufferedWriter writer = null;
        try {
            // FileWriter without append truncates, so each save replaces the file's previous text.
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            // Failures are printed, not rethrown, so the caller gets no error.
            e.printStackTrace();
        } finally {
            // Runs on both paths; if FileWriter threw, writer is still null and closeQuietly
            // ignores it.
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * 获取当前的阅读记录
     */
    public BookRecordBean getBookRecord(String bookId){
        LogUtils.debug("getBookRecord  "+bookId);
        QueryBuilder<BookRecordBean> qb = daoSession.getBookRecordBeanDao().queryBuilder();
        qb.where(BookRecordBeanDao.Properties.BookId.eq(bookId));
        // unique() returns null when the book has no record and throws if more than one row
        // matches the id.
        return qb.unique();
    }

    /**
     * 获取书籍收藏
     */
    public CollBookBean getCollBook(String id){
        QueryBuilder<CollBookBean> qb = collBookDao.queryBuilder();
        qb.where(CollBookBeanDao.Properties.BookId.eq(id));
        // Null when no collected book has this id; the same single-row rule as getBookRecord
        // applies.
        return qb.unique();
    }

    /**
     * 从收藏中移除
     */
    public Single<EmptyResult> deleteCollBook(CollBookBean collBook){
        return Single.create(new SingleOnSubscribe<EmptyResult>() {
            @Override
            public void subscribe(SingleEmitter<EmptyResult> emitter) throws Exception {
                // Order is cache file, download tasks, chapter rows, then the book row; an
                // exception part way leaves the earlier steps done and reaches the subscriber as
                // onError.
                deleteBookFile(collBook.getBookId());
                deleteDownloadTasks(collBook.getBookId());
                deleteBookChapters(collBook.getBookId());
                // delete matches by the entity's key, so collBook must be the stored book or carry
                // its key.
                collBookDao.delete(collBook);
                emitter.onSuccess(new EmptyResult());
            }
        });
    }

    public void saveCollBook(CollBookBean collBook) {
        // Synchronous counterpart of saveCollBookAsync that stores only the book row, not its
        // chapters.
        collBookDao.insertOrReplace(collBook);
    }

    public void deleteBookChapters(String bookId){
        QueryBuilder<BookChapterBean> chapterBuilder = daoSession.getBookChapterBeanDao().queryBuilder();
        chapterBuilder.where(BookChapterBeanDao.Properties.BookId.eq(bookId));
        // A bulk SQL delete; chapter entities already loaded stay in the DAO's identity cache.
        chapterBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
    public void deleteBookFile(String bookName) {
        // The path is the cache directory followed directly by the argument, which deleteCollBook
        // passes as the book id.
        String bookFilePath = (AppCache.BOOK_CACHE_PATH + bookName);
        //移除文件
        FileUtils.deleteFile(bookFilePath);
    }
    public void deleteDownloadTasks(String bookId){
        QueryBuilder<DownloadTaskBean> qb = daoSession.getDownloadTaskBeanDao().queryBuilder();
        qb.where(DownloadTaskBeanDao.Properties.BookId.eq(bookId));
        // The same bulk delete as deleteBookChapters, applied to the book's download tasks.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}

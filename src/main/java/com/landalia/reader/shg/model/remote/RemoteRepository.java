/*
 * Wraps a Retrofit-generated BookApi client and turns each endpoint's RxJava Single of a response
 * package into the value callers use, most often the package's data section. A lazily created
 * singleton takes the Retrofit instance from RemoteHelper and creates the BookApi proxy once;
 * every public request method then calls BookApi and maps its emission. Many mappings swap a null
 * package or data section for an empty bean or list, while others forward the package unchanged
 * through the static passThrough overloads. Requests tied to the signed-in user read
 * AppCache.token at call time, and search hits become CollBookBean entries through a private
 * converter.
 */
package com.landalia.reader.shg.model.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.AppUpdateArgBean;
import com.landalia.reader.shg.model.bean.AppUpdateBean;
import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;
import com.landalia.reader.shg.model.bean.CheckInBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.CommentContentBean;
import com.landalia.reader.shg.model.bean.CommentQueryArgsBean;
import com.landalia.reader.shg.model.bean.FlowAccountBean;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.model.bean.ReadBannerBean;
import com.landalia.reader.shg.model.bean.SearchHotBean;
import com.landalia.reader.shg.model.bean.SortBookBean;
import com.landalia.reader.shg.model.bean.SortBookRequestBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.bean.packages.AuthCodePackage;
import com.landalia.reader.shg.model.bean.packages.BookSortPackage;
import com.landalia.reader.shg.model.bean.packages.GoodsPackage;
import com.landalia.reader.shg.model.bean.packages.GoodsSortPackage;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.KeyCatPackage;
import com.landalia.reader.shg.model.bean.packages.LoginDataPackage;
import com.landalia.reader.shg.model.bean.packages.LotteryConfigPackage;
import com.landalia.reader.shg.model.bean.packages.LotteryRemainPackage;
import com.landalia.reader.shg.model.bean.packages.MissionDownPackage;
import com.landalia.reader.shg.model.bean.packages.OrderPackage;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;
import com.landalia.reader.shg.pay.ali.OrderBean;
import com.landalia.reader.shg.pay.ali.OrderResult;
import com.landalia.reader.shg.pay.ali.PayParam;
import com.landalia.reader.shg.pay.ali.PayResult2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.AppCache;
import unnamed.LogUtils;
import unnamed.Md5Util;
import io.reactivex.Single;

public class RemoteRepository {

    public static final String TAG = "RemoteRepository";

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed repository to other threads.
     */
    public static volatile RemoteRepository sInstance;

    /**
     * Holds the shared Retrofit instance from RemoteHelper; mBookApi below is the proxy it
     * creates, and every request method in this class reuses that one proxy.
     */
    public Retrofit mRetrofit;
    public BookApi mBookApi;

    public RemoteRepository() {
        mRetrofit = RemoteHelper.getInstance().getRetrofit();
        mBookApi = mRetrofit.create(BookApi.class);
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building a repository. The lock object
     * is RemoteHelper.class, not this class.
     */
    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取书籍详情信息
     */
    public Single<BookDetailBean> getBookDetail(String bookId) {
        // A null package or a package without data yields a new empty BookDetailBean, so
        // subscribers get a bean instead of a mapping failure.
        return mBookApi.getBookDetailPackage(bookId)
                .map(bip -> {
                    if (bip != null && bip.getData() != null) {
                        return bip.getData();
                    } else {
                        return new BookDetailBean();
                    }
                });
    }

    /**
     * 获取书籍分类信息
     */
    public Single<BookSortPackage> getBookSortPackage() {
        // Returned unmapped, so callers receive the whole package and must check its data
        // themselves.
        return mBookApi.getBookSortPackage();
    }

    /**
     * 获取相关书籍列表
     */
    @SuppressLint("CheckResult")
    public Single<List<BookDetailBean>> getCategoryBooks(SortBookRequestBean sortBookRequestBean) {
        // The book list sits one level inside the data section; when the package or its data is
        // absent, an empty list is emitted.
        return mBookApi.getSortBookPackage(sortBookRequestBean)
                .map(bcp -> {
                    if (bcp != null && bcp.getData() != null) {
                        return bcp.getData().getList();
                    } else {
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 获取相关书籍详情
     */
    public Single<List<BookDetailBean>> getBookDetails(String bookIds) {
        return mBookApi.getBookDetailsPackage(bookIds)
                .map(bdp -> {
                    if (bdp != null && bdp.getData() != null) {
                        return bdp.getData();
                    } else {
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 获取书籍章节列表
     */
    public Single<List<BookChapterBean>> getBookChapters(final String bookId) {
        LogUtils.info("BookApi 请求章节列表");
        // Before the list is returned, each chapter is modified in place. It gets an id derived
        // from md5Middle16 of its chapterId and the bookId passed in, so the emitted list is the
        // server's own list with these fields filled in.
        return mBookApi
                .getBookChapterPackage(bookId)
                .map(bcp -> {
                    if (bcp != null && bcp.getData() != null) {
                        LogUtils.debug("BookApi 章节列表 " + bcp.getData().size());
                        for (BookChapterBean item : bcp.getData()) {
                            item.setId(Md5Util.md5Middle16(item.getChapterId()));
                            item.setBookId(bookId);
                        }
                        return bcp.getData();
                    } else {
                        // Without data, a new empty list with capacity 1 is emitted.
                        return new ArrayList<>(1);
                    }
                });
    }

    /**
     * 获取书籍章节列表
     */
    public Single<List<BookChapterBean>> getBookPageChapters(final String bookId, int from, int size) {
        // Paged variant: from and size go straight to the endpoint. The chapters sit two data
        // levels deep and, unlike getBookChapters, get no id or book id assigned here.
        return mBookApi
                .getBookChapterPagePackage(bookId, from, size)
                .map(bcpp -> {
                    if (bcpp != null && bcpp.getData() != null) {
                        LogUtils.info("BookApi 分页章节列表 " + bcpp.getData().getData().size());
                        return bcpp.getData().getData();
                    } else {
                        return new ArrayList<>(1);
                    }
                });
    }

    /**
     * 获取书籍列表
     */
    public Single<List<ReadBannerBean>> getRecommendBooks(Map<String, Integer> maps) {
        LogUtils.info("BookApi 推荐页书籍信息");
        return mBookApi.getRecommendBookPackage(maps)
                .map(rbp -> {
                    // A package without its data section gives an empty list.
                    if (rbp != null && rbp.getData() != null) {
                        return rbp.getData().getData();
                    } else {
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 获取书籍热搜关键字
     */
    public Single<List<SearchHotBean>> getHotWords() {
        // The hot-word endpoint is always called with the fixed argument "3", and the package's
        // data list is emitted as received.
        return mBookApi.getHotWordPackage("3")
                .map(hwp -> hwp.getData());
    }

    public Single<List<String>> getKeyWords(String query) {
        return mBookApi.getKeyWordPackage(query)
                .map(kwp -> kwp.getKeywords());
    }

    public Single<List<StoreTabBean>> getStoreTabs() {
        return mBookApi.getStoreTabs()
                .map(stp -> {
                    // A package that arrived with a null data section maps to an empty list;
                    // otherwise the data list is emitted.
                    if (stp != null && stp.getData() == null) {
                        return new ArrayList<StoreTabBean>();
                    }
                    return stp.getData();
                });
    }

    public Single<ProfileMineBean.DataBean> getProfileMine() {
        return mBookApi.profileMine()
                .map(ProfileMineBean::getData);
    }

    /**
     * Emits the raw Retrofit Response, so the caller can read both the status and the body stream.
     */
    public Single<Response<ResponseBody>> downloadPluginTTS() {
        return mBookApi.downloadPluginTTS()
                .map(RemoteRepository::passThrough);
    }

    public Single<LoginDataPackage> userLogin(String phone, String authCode) {
        // The login package is logged, and a null package is replaced by a new LoginDataPackage.
        return mBookApi.authCodeLogin(phone, authCode)
                .map(ldp -> {
                    LogUtils.info("login " + ldp);
                    return (ldp != null) ? ldp : new LoginDataPackage();
                });
    }

    public Single<LoginDataPackage> thirdLogin(String openid, String source) {
        // Emits the third-party login package exactly as BookApi returns it.
        return mBookApi.thirdLogin(openid, source);
    }

    public Single<BaseBean> userRegister(String userName, String phone, String password, String authCode) {
        // BookApi takes password before phone, while this method takes phone before password, so
        // the two middle arguments swap places here.
        return mBookApi.userRegister(userName, password, phone, authCode)
                .map(RemoteRepository::logLoginData);
    }

    public Single<AuthCodePackage> getLoginAuthCode(String phone) {
        return mBookApi.getLoginAuthCode(phone)
                .map(acp -> {
                    LogUtils.info("== getLoginCode bean " + acp);
                    // A null package and any package whose isSuccess is false both become a new
                    // AuthCodePackage, so a server failure reaches the caller as an empty package.
                    return (acp != null && acp.isSuccess()) ? acp : new AuthCodePackage();
                });
    }

    public Single<List<LotteryConfigPackage.DataBean>> lotteryConfig() {
        return mBookApi.lotteryConfig()
                .map(lcp -> lcp.getData());
    }

    public Single<LotteryRemainPackage> lotteryRemain(long actid) {
        return mBookApi.lotteryRemain(actid)
                .map(RemoteRepository::passThrough);
    }

    public Single<BaseBean> lotteryResult(long actid, boolean share, long prizeId) {
        return mBookApi.lotteryResult(actid, share, prizeId)
                .map(RemoteRepository::passThrough);
    }

    public Single<CheckInBean> checkin(String date, int type, String source) {
        return mBookApi.checkin(date, type, source)
                .map(RemoteRepository::passThrough);
    }

    /**
     * 订阅书籍
     */
    public Single<BaseBean> buy(long saleid) {
        // A null purchase response is replaced by a new BaseBean.
        return mBookApi.buy(saleid)
                .map(bd -> bd != null ? bd : new BaseBean());
    }

    public Single<BaseBean> addBookScore(String bookId, float score) {
        // The token is read from AppCache when the request is built, so it reflects the login
        // state at that moment.
        return mBookApi.addBookScore(AppCache.token, bookId, score)
                .map(RemoteRepository::passThrough);
    }

    public Single<List<SearchDetailResult.Book>> getSearch3Books(String key) {
        // The search3 endpoint is asked for a fixed 50 results, and only the list inside the data
        // section is emitted.
        return mBookApi.search3(key, 50)
                .map(result -> result.getData().getList());
    }

    /**
     * 获取书籍搜索列表
     */
    public Single<List<CollBookBean>> getSearchBooks(String key, int pageNum) {
        LogUtils.info("== SearchBookPackage bean " + key);
        // Asks search2 for pages of 30. Each hit goes through makeCollBookBean, and hits it cannot
        // convert come back as null and are skipped. For example, 30 hits with one missing its
        // sale price yield 29 books.
        return mBookApi.search2(key, pageNum, 30)
                .map(result -> {
                    List<CollBookBean> books = new ArrayList<>();
                    List<SearchDetailResult.Book> list = result.getData().getList();
                    for (SearchDetailResult.Book book : list) {
                        CollBookBean bean = makeCollBookBean(book);
                        if (bean != null) {
                            books.add(bean);
                        }
                    }
                    return books;
                });
    }

    /**
     * 获取推荐书籍列表
     */
    public Single<List<CollBookBean>> getRecommendBookList(String bookId, String pageNum, String pageSize) {
        return mBookApi.getRecommendBookListPackage(bookId, pageNum, pageSize)
                .map(rblp -> {
                    if (rblp != null && rblp.getData() != null) {
                        return rblp.getData().getList();
                    } else {
                        return new ArrayList<>();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public Single<List<SortBookBean>> getSortBooks(String source, String sort, int start, int limit) {
        return mBookApi.getSortBookPackage(source, sort, start, limit)
                .map(sbp -> {
                    // Only a null package becomes an empty list; otherwise its data is emitted as
                    // received.
                    if (sbp == null) return new ArrayList<>();
                    return sbp.getData();
                });
    }

    public Single<List<CollBookBean>> getCollectBooks() {
        return mBookApi.getCollectBooks(AppCache.token)
                .map(bcp -> {
                    // The size is logged only after the null checks, because reading it needs the
                    // data list.
                    if (bcp == null || bcp.getData() == null) return new ArrayList<>();
                    LogUtils.info("loadCollectBooks bean size " + bcp.getData().size());
                    return bcp.getData();
                });
    }

    public Single<BaseBean> addCollectBook(String bookId) {
        // The response is logged by logCollectBook and then emitted unchanged.
        return mBookApi.addCollectBook(AppCache.token, bookId)
                .map(RemoteRepository::logCollectBook);
    }

    public Single<MissionDownPackage> missionDone(String missionId, String clientId) {
        return mBookApi.missionDone(missionId, clientId)
                .map(RemoteRepository::passThrough);
    }

    public Single<BaseBean> removeCollectBook(String bookId) {
        return mBookApi.removeCollectBook(AppCache.token, bookId)
                .map(RemoteRepository::passThrough);
    }

    public Single<HomePackage> getHomePackage(String key) {
        return mBookApi.getHomePackage(key)
                .map(RemoteRepository::passThrough);
    }

    public Single<HomePackage> getHomeMultipleItems(String key) {
        // Calls the same endpoint as getHomePackage.
        return mBookApi.getHomePackage(key)
                .map(RemoteRepository::passThrough);
    }

    public Single<ChapterInfoBean> getChapterInfo(String bookId, String chapterId) {
        // Chapter content is requested with the current AppCache token; a missing package or data
        // section yields an empty ChapterInfoBean, which is also logged.
        return mBookApi.getChapterInfoPackage(AppCache.token, bookId, chapterId)
                .map(cip -> {
                    if (cip != null && cip.getData() != null) {
                        return cip.getData();
                    }
                    LogUtils.verbose("new ChapterInfoBean ");
                    return new ChapterInfoBean();
                });
    }

    public Single<String> memberReport(List<BookApi.UserReport> reports) {
        // Only the message text of the report response is emitted.
        return mBookApi.memberReport(reports)
                .map(bean -> bean.getMessage());
    }

    public Single<KeyCatPackage> getKeyCatPackage() {
        return mBookApi.keyCat();
    }

    public Single<List<CommentContentBean>> commentQuery(CommentQueryArgsBean req) {
        return mBookApi.commentQuery(req)
                .map(result -> {
                    // Contents are returned only when the package, its data and its contents are
                    // all present; any gap at one of these three levels maps to null.
                    if (result != null && result.getData() != null && result.getData().getContents() != null) {
                        return result.getData().getContents();
                    }
                    return null;
                });
    }

    public Single<ActorBean> getActor() {
        // Uses the same profileMine endpoint as getProfileMine but extracts only the actor object.
        return mBookApi.profileMine()
                .map(item -> {
                    if (item != null && item.getData() != null && item.getData().getActor() != null) {
                        return item.getData().getActor();
                    }
                    return null;
                });
    }

    /**
     * 修改用户信息
     */
    public Single<Boolean> updateActor(ActorBean actorBean) {
        return mBookApi.updateActor(actorBean)
                .map(bean -> (bean != null) ? bean.isSuccess() : false);
    }

    /**
     * 添加书籍评论
     */
    public Single<BaseBean> comment(long saleId, String comment) {
        return mBookApi.comment(saleId, comment)
                .map(RemoteRepository::passThrough);
    }

    /**
     * 获取订单列表
     */
    public Single<List<OrderPackage.DataBean>> order(int page, int pagesize, int type) {
        // BookApi receives type first and then page and pagesize, an order that differs from this
        // method's parameters. A null package yields an empty list.
        return mBookApi.order(type, page, pagesize)
                .map(op -> {
                    if (op != null) return op.getData();
                    else return new ArrayList<>();
                });
    }

    public Single<List<FlowAccountBean.DataBean>> flowAccount(int page, int pageSize) {
        return mBookApi.flowAccount(page, pageSize)
                .map(FlowAccountBean::getData);
    }

    public Single<AppUpdateBean.DataBean> updateApp(AppUpdateArgBean appUpdateArgBean) {
        return mBookApi.updateApp(appUpdateArgBean)
                .map(bean -> (bean != null && bean.isSuccess()) ? bean.getData() : null);
    }


    public Single<GoodsSortPackage> goods() {
        return mBookApi.goods().map(gp -> {
            // Both lists are attached to the package before the loop, so filling them fills the
            // package. A null package or data section leaves both empty.
            GoodsSortPackage gsp = new GoodsSortPackage();
            ArrayList<GoodsPackage.DataBean> ads = new ArrayList<>();
            ArrayList<GoodsPackage.DataBean> listens = new ArrayList<>();
            gsp.setAds(ads);
            gsp.setListens(listens);
            if (gp != null && gp.getData() != null) {
                for (GoodsPackage.DataBean item : gp.getData()) {
                    // An empty or null name matches no branch, so that item is dropped. A name
                    // containing "广告" goes only to ads, even if it also contains "听书". A name
                    // containing "听书" alone goes to listens, and a name containing neither is
                    // dropped.
                    if (TextUtils.isEmpty(item.getName())) {
                    } else if (item.getName().contains("广告")) {
                        ads.add(item);
                    } else if (item.getName().contains("听书")) {
                        listens.add(item);
                    }
                }
            }
            return gsp;
        });
    }


    /**
     * These static helpers return their argument unchanged and are used as method references.
     * Overloads of the same name are told apart by parameter type.
     */
    public static BaseBean passThrough(BaseBean bean) throws Exception {
        return bean;
    }

    public static CheckInBean passThrough(CheckInBean bean) throws Exception {
        return bean;
    }

    /**
     * Logs the add-to-collection response and returns it unchanged for use as a map step.
     */
    public static BaseBean logCollectBook(BaseBean bean) throws Exception {
        LogUtils.info("== addCollectBook bean " + bean);

        return bean;
    }

    public static PayResult2 passThrough(PayResult2 result) throws Exception {
        return result;
    }

    public static MissionDownPackage passThrough(MissionDownPackage pkg) throws Exception {
        return pkg;
    }

    public static LotteryRemainPackage passThrough(LotteryRemainPackage pkg) throws Exception {
        return pkg;
    }

    /**
     * Raw-typed Response overload, used as the map step of downloadPluginTTS.
     */
    public static Response passThrough(Response response) throws Exception {
        return response;
    }

    public static HomePackage passThrough(HomePackage homePackage) throws Exception {
        return homePackage;
    }

    /**
     * Used as the map step of userRegister: logs the response and returns it unchanged.
     */
    public static BaseBean logLoginData(BaseBean bean) throws Exception {
        LogUtils.info("== getLoginData bean " + bean);
        return bean;
    }

    /**
     * Copies a search hit field by field into a CollBookBean, turning the numeric id into a
     * String. Any Throwable raised on the way is logged and the method returns null, which
     * getSearchBooks treats as skip this book. For instance, a null sale price or score throws a
     * NullPointerException when floatValue or toString is called on it.
     */
    private CollBookBean makeCollBookBean(SearchDetailResult.Book book) {
        try {
            CollBookBean collBookBean = new CollBookBean();
            collBookBean.setAuthor(book.getAuthor());
            collBookBean.setName(book.getName());
            collBookBean.setBillPattern(book.getBillpattern());
            collBookBean.setBookId(Long.toString(book.getId()));
            collBookBean.setBrief(book.getBrief());

            // A missing chapter count is stored as 0; otherwise the boxed count is unboxed into
            // the bean.
            if (book.getChaptercount() == null) {
                collBookBean.setChaptersCount(0);
            } else {
                collBookBean.setChaptersCount(book.getChaptercount());
            }

            collBookBean.setCategory(book.getCategory());
            collBookBean.setCategoryId(book.getCategoryId());
            collBookBean.setCompleteStatus(book.getCompletestatus());
            collBookBean.setCover(book.getCover());
            collBookBean.setKeywords(book.getKeywords());
            collBookBean.setPartnerName(book.getPartnername());
            collBookBean.setWordCount(book.getWordcount());
            collBookBean.setPrice(book.getSaleprice().floatValue());
            collBookBean.setDisplayName(book.getDisplayname());
            collBookBean.setCreateTime(book.getCreateTime());
            collBookBean.setScore(book.getScore().toString());

            return collBookBean;
        } catch (Throwable e) {
            LogUtils.error(e);
        }
        return null;
    }

    public Single<OrderResult.ResBean> getOrderInfo(OrderBean orderBean) {
        return mBookApi.getOrderInfo(orderBean)
                .map(result -> {
                    // The order details are emitted only when the message equals "成功" exactly and
                    // a result object is present. Any other message, a null result or a null
                    // response maps to null.
                    if (result != null && "成功".equals(result.getMsg()) && result.getRes() != null) {
                        return result.getRes();
                    } else {
                        return null;
                    }
                });
    }

    public Single<PayResult2> getPayResult(PayParam payParam) {
        // The PayResult2 overload of passThrough forwards the payment result unchanged.
        return mBookApi.getPayResult(payParam).map(RemoteRepository::passThrough);
    }
}

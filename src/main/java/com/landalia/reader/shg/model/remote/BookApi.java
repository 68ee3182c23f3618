/*
 * Declares the app's HTTP endpoints as a Retrofit service: Retrofit turns each annotated method
 * into a request built from its path, query, form-field, header and body annotations, and Gson
 * maps the response JSON onto the declared bean type. When built from RemoteHelper's Retrofit,
 * paths starting with "/" resolve against the host of its base URL, while the methods that give a
 * full URL go to that host instead. Each call returns an RxJava Single that sends the request when
 * subscribed, so every subscription sends it again.
 */
package com.landalia.reader.shg.model.remote;

import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.AppUpdateArgBean;
import com.landalia.reader.shg.model.bean.AppUpdateBean;
import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookDetailsPackage;
import com.landalia.reader.shg.model.bean.CheckInBean;
import com.landalia.reader.shg.model.bean.CommentQueryArgsBean;
import com.landalia.reader.shg.model.bean.CommentQueryBean;
import com.landalia.reader.shg.model.bean.FlowAccountBean;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.model.bean.SortBookRequestBean;
import com.landalia.reader.shg.model.bean.packages.AuthCodePackage;
import com.landalia.reader.shg.model.bean.packages.BookCategoryPackage;
import com.landalia.reader.shg.model.bean.packages.BookChapterPackage;
import com.landalia.reader.shg.model.bean.packages.BookChapterPagePackage;
import com.landalia.reader.shg.model.bean.packages.BookCollectPackage;
import com.landalia.reader.shg.model.bean.packages.BookInfoPackage;
import com.landalia.reader.shg.model.bean.packages.BookSortPackage;
import com.landalia.reader.shg.model.bean.packages.ChapterInfoPackage;
import com.landalia.reader.shg.model.bean.packages.GoodsPackage;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.HotWordPackage;
import com.landalia.reader.shg.model.bean.packages.KeyCatPackage;
import com.landalia.reader.shg.model.bean.packages.KeyWordPackage;
import com.landalia.reader.shg.model.bean.packages.LoginDataPackage;
import com.landalia.reader.shg.model.bean.packages.LotteryConfigPackage;
import com.landalia.reader.shg.model.bean.packages.LotteryRemainPackage;
import com.landalia.reader.shg.model.bean.packages.MissionDownPackage;
import com.landalia.reader.shg.model.bean.packages.OrderPackage;
import com.landalia.reader.shg.model.bean.packages.RecommendBookListPackage;
import com.landalia.reader.shg.model.bean.packages.RecommendBookPackage;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;
import com.landalia.reader.shg.model.bean.packages.SortBookPackage;
import com.landalia.reader.shg.model.bean.packages.StoreTabPackage;
import com.landalia.reader.shg.pay.ali.OrderBean;
import com.landalia.reader.shg.pay.ali.OrderResult;
import com.landalia.reader.shg.pay.ali.PayParam;
import com.landalia.reader.shg.pay.ali.PayResult2;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import io.reactivex.Single;


public interface BookApi {

    /**
     * 获取小说详情
     *
     * @param bookId 小说id
     */
    @GET("/book/detail2")
    Single<BookInfoPackage> getBookDetailPackage(@Query("bookId") String bookId);
    /**
     * 添加书籍到收藏
     *
     * @param bookId  小说id
     * @param headers token数据
     */
    @POST("/member/cart/add")
    @FormUrlEncoded
    Single<BaseBean> addCollectBook(@HeaderMap Map<String, String> headers, @Field("bookId") String bookId);

    /**
     * 移除收藏
     *
     * @param bookId  小说id
     * @param headers token数据
     */
    @POST("/member/cart/remove")
    @FormUrlEncoded
    Single<BaseBean> removeCollectBook(@HeaderMap Map<String, String> headers, @Field("bookId") String bookId);

    /**
     * 获取收藏的书籍
     *
     * @param headers token数据
     */
    @GET("/member/cart/get")
    Single<BookCollectPackage> getCollectBooks(@HeaderMap Map<String, String> headers);

    /**
     * 获取书籍信息内容
     *
     * @param bookId   bookId数据
     * @param cur      当前第几页
     * @param pageSize 页面大小
     */
    @GET("/book/chapter/page")
    Single<BookChapterPagePackage> getBookChapterPagePackage(@Query("bookId") String bookId, @Query("cur") int cur, @Query("size") int pageSize);

    /**
     * 获取书籍章节目录
     *
     * @param bookId bookId数据
     */
    @GET("/book/chapter/list")
    Single<BookChapterPackage> getBookChapterPackage(@Query("bookId") String bookId);

    /**
     * 获取章节详情
     *
     * @param bookId    bookId数据
     * @param chapterId chapterId数据
     */
    @GET("/book/chapter/detail")
    Single<ChapterInfoPackage> getChapterInfoPackage(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId, @Query("chapterId") String chapterId);

    /**
     * 获取热词
     */
    @GET("/bs/hot2")
    Single<HotWordPackage> getHotWordPackage(@Query("type") String type);


    /**
     * 获取搜索结果集合
     */
    @GET("/bs/search2")
    Single<SearchDetailResult> search2(@Query("keyword") String word, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Keyword search that passes only a page size and no page number, unlike search2; both results
     * are parsed into SearchDetailResult.
     */
    @GET("/bs/search3")
    Single<SearchDetailResult> search3(@Query("keyword") String word, @Query("pageSize") int pageSize);

    /**
     * 获取书籍详情
     *
     * @param bookId bookId数据
     */
    @GET("/book/batchDetail")
    Single<BookDetailsPackage> getBookDetailsPackage(@Query("bookId") String bookId);

    /**
     * Another keyword query on its own path, returning KeyWordPackage rather than
     * SearchDetailResult; Retrofit URL-encodes the keyword into the query string.
     */
    @GET("/bs/search")
    Single<KeyWordPackage> getKeyWordPackage(@Query("keyword") String word);

    /**
     * 提交书籍评分
     *
     * @param bookId 书籍id
     * @param score  评分
     */
    @POST("/member/score")
    @FormUrlEncoded
    Single<BaseBean> addBookScore(@HeaderMap Map<String, String> headers, @Field("bookId") String bookId, @Field("score") float score);

    /**
     * 获取类别
     */
    @GET("/store/category/list")
    Single<BookSortPackage> getBookSortPackage();

    /**
     * 获取书籍展示列表
     *
     * @return 返回书籍展示数据
     */
    @GET("/book/list2")
    Single<RecommendBookPackage> getRecommendBookPackage(@QueryMap Map<String, Integer> maps);


    /**
     * 获取推荐展示列表
     *
     * @return 返回书籍展示数据
     */
    @GET("/bs/recommend/{bookId}%20")
    Single<RecommendBookListPackage> getRecommendBookListPackage(@Path("bookId") String bookId, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 获取首页书籍数据
     */
    @GET("/store/list3")
    @Headers("Cache-Control:max-age=120")
    Single<HomePackage> getHomePackage(@Query("name") String name);

    /**
     * 获取书籍分类列表
     */
    @POST("/bs/list")
    Single<BookCategoryPackage> getSortBookPackage(@Body SortBookRequestBean requestBean);

    /**
     * 获取书城标签
     */
    @GET("/store/tabs")
    @Headers("Cache-Control:max-age=120")
    Single<StoreTabPackage> getStoreTabs();


    /**
     * 获取书籍子分类列表
     */
    @GET("/store/category/books")
    Single<SortBookPackage> getSortBookPackage(@Query("l1") String l1, @Query("l2") String l2, @Query("page") int pageNum, @Query("size") int pageSize);


    /**
     * 获取订单列表
     */
    @POST("/profile/order")
    @FormUrlEncoded
    Single<OrderPackage> order(@Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 获取我的信息
     */
    @POST("/profile/mine")
    Single<ProfileMineBean> profileMine();

    /**
     * 获取商品基本信息
     */
    @POST("/profile/goods")
    Single<GoodsPackage> goods();


    /**
     * 上报用户举报内容
     */
    @POST("/member/report")
    Single<BaseBean> memberReport(@Body List<UserReport> list);

    /**
     * 购买
     */
    @POST("/profile/buy")
    @FormUrlEncoded
    Single<BaseBean> buy(@Field("goodsId") long goodsId);

    /**
     * 签到
     */
    @POST("/profile/checkin")
    @FormUrlEncoded
    Single<CheckInBean> checkin(@Field("date") String date, @Field("type") int type, @Field("source") String source);

    /***
     * 抽奖结果上报
     * @param lid   大转盘Id
     */
    @POST("/store/lottery/result")
    @FormUrlEncoded
    Single<BaseBean> lotteryResult(@Field("lotteryId") long lid, @Field("r") boolean prize, @Field("prizeId") long prizeId);

    /**
     * Sends ActorBean as a JSON body; the converter gives the body its own media type, so the
     * interceptor's Content-Type fallback does not apply.
     */
    @POST("/profile/updateActor")
    Single<BaseBean> updateActor(@Body ActorBean actorBean);

    /**
     * 上报评论
     */
    @POST("/member/comment")
    @FormUrlEncoded
    Single<BaseBean> comment(@Field("bookId") long bookId, @Field("comment") String comment);


    /**
     * 查询评论
     */
    @POST("/member/comment/query")
    Single<CommentQueryBean> commentQuery(@Body CommentQueryArgsBean body);

    /**
     * 走量
     */
    @POST("/profile/flow/account")
    @FormUrlEncoded
    Single<FlowAccountBean> flowAccount(@Field("page") int page, @Field("size") int size);

    /**
     * 任务完成
     */
    @POST("/profile/mission/done")
    @FormUrlEncoded
    Single<MissionDownPackage> missionDone(@Field("missionName") String missionName, @Field("args") String args);


    /**
     * 大转盘配置
     */
    @GET("/store/lottery/cfg")
    Single<LotteryConfigPackage> lotteryConfig();

    /**
     * 大转盘剩余
     */
    @GET("/store/lottery/remain")
    Single<LotteryRemainPackage> lotteryRemain(@Query("lotteryId") long lotteryId);

    /**
     * 检查更新
     */
    @POST("/store/app/update")
    Single<AppUpdateBean> updateApp(@Body AppUpdateArgBean body);


    /**
     * 获取支付订单结果
     */
    @POST("http://pay.example:8000/custompackage/qorder/qorder_read.php")
    Single<OrderResult> getOrderInfo(@Body OrderBean orderBean);


    /**
     * 获取阿里支付主动查询结果
     */
    @POST("http://pay.example:8000/custompackage/sync/pay_sync_readpay.php")
    Single<PayResult2> getPayResult(@Body PayParam payParam);

    /**
     * 获取关键词分类
     */
    @GET("/store/keycat/list")
    Single<KeyCatPackage> keyCat();

    /**
     * 下载tts插件
     */
    @GET("https://static.example/dat/BD_TTS_Resource.zip")
    Single<Response<ResponseBody>> downloadPluginTTS();


    /**
     * 请求获取验证码
     */
    @POST("/user/bysms")
    @FormUrlEncoded
    Single<AuthCodePackage> getLoginAuthCode(@Field("phone") String phone);


    /**
     * 用户登录网络请求
     */
    @POST("/user/login")
    @FormUrlEncoded
    Single<LoginDataPackage> userLogin(@Field("phone") String phone, @Field("password") String password);


    /**
     * 用户注册网络请求
     */
    @POST("/user/register")
    @FormUrlEncoded
    Single<BaseBean> userRegister(@Field("userName") String userName, @Field("password") String password, @Field("phone") String phone, @Field("authCode") String authCode);

    /**
     * 验证码登录
     */
    @POST("/user/codelogin")
    @FormUrlEncoded
    Single<LoginDataPackage> authCodeLogin(@Field("phone") String phone, @Field("authCode") String authCode);

    /**
     * 第三方登录
     */
    @POST("/user/3rdlogin")
    @FormUrlEncoded
    Single<LoginDataPackage> thirdLogin(@Field("openid") String openid, @Field("source") String source);

    /**
     * 用户举报内容
     */
    class UserReport {
        /**
         * Public fields with matching accessors; Gson serializes the fields, so their names become
         * the JSON keys of each list item in the memberReport body, and with the default Gson
         * settings a null field is left out of the JSON.
         */
        public Long bookId;
        public String key;
        public String content;
        public String remarks;

        public Long getBookId() {
            return bookId;
        }

        public void setBookId(Long bookId) {
            this.bookId = bookId;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Null strings print as 'null' inside quotes, for example UserReport{bookId=7, key='k',
         * content='null', remarks='r'}.
         */
        @Override
        public String toString() {
            return "UserReport{" +
                    "bookId=" + bookId +
                    ", key='" + key + '\'' +
                    ", content='" + content + '\'' +
                    ", remarks='" + remarks + '\'' +
                    '}';
        }
    }
}

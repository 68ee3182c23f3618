/*
 * Builds the shared OkHttp client and Retrofit instance for the app's API calls. The client caches
 * responses on disk, limits each connect, read and write to six seconds, and passes each request
 * through NetworkInterceptor, which adds the facility header and the saved token and stores any
 * new token a response returns. Retrofit parses replies with a lenient Gson and wraps calls for
 * RxJava 2.
 */
package com.landalia.reader.shg.model.remote;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppCache;
import unnamed.JsonFormatter;
import unnamed.LogUtils;
import unnamed.PreferenceManager;
import com.landalia.reader.shg.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RemoteHelper {

    public static final String TAG = "RemoteHelper";

    public OkHttpClient mOkHttpClient;
    public Retrofit mRetrofit;

    /**
     * Set by getInstance; volatile so a thread that sees it non-null also sees the fully built
     * helper.
     */
    public static volatile RemoteHelper sInstance;

    //创建缓存文件目录
    private Cache addCache() {
        File httpCacheDirectory =
                new File(App.getAppContext().getCacheDir(), "landalia_cache");
        // 20 * 1024 * 1024 = 20,971,520 bytes of disk for the HTTP cache under the app cache
        // directory.
        int cacheSize = 20 * 1024 * 1024;
        return new Cache(httpCacheDirectory, cacheSize);
    }


    public RemoteHelper() {
        mOkHttpClient = new OkHttpClient.Builder()
                .cache(addCache())
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(6000, TimeUnit.MILLISECONDS)
                .writeTimeout(6000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new Interceptors.NetworkInterceptor())
                .build();

        GsonBuilder gsonFactory = new GsonBuilder();
        // Lenient parsing accepts slightly malformed JSON instead of failing the call.
        gsonFactory.setLenient();
        Gson gson = gsonFactory.create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppCache.baseUrl)
                .build();
    }

    public static RemoteHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once created; the inner check
        // stops a thread that waited on the lock from building a second instance.
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteHelper();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        public StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                // A line starting "--> " other than "--> END" opens a new request, so the previous
                // exchange is discarded from the buffer.
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonFormatter.format(message);
            }
            mMessage.append(message.concat("\n"));
            // 请求或者响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                // The whole exchange is logged as one message when the response end line arrives.
                LogUtils.log(mMessage.toString());
            }
        }
    }

    public static class Interceptors {


        /**
         * 添加network拦截器
         */

        public static class NetworkInterceptor implements Interceptor {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = modifyRequest(chain.request());
                Response response = chain.proceed(request);
                // A token header on any response replaces the stored one, so the next request
                // picks it up in modifyRequest.
                String token = response.header("token", null);
                if (token != null) {
                    PreferenceManager.getInstance().putString("token_info", token);
                }
                // 支持网络的响应缓存
                String cacheControl = request.cacheControl().toString();
                return TextUtils.isEmpty(cacheControl) ? response : response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }

            public Request modifyRequest(Request request) {
                Request.Builder builder = request.newBuilder();
                // 添加Header信息
                builder.addHeader("facility", AppCache.oaid);

                // 请求未自带token时添加已保存的token
                String cookie = PreferenceManager.getInstance().getString("token_info");

                // A token given by the caller's header map wins; the saved token is added only
                // when the request has none and one is saved.
                if (!TextUtils.isEmpty(cookie) && request.header("token") == null) {
                    builder.addHeader("token", cookie);
                }
                if (request.header("Content-Type") == null) {
                    builder.addHeader("Content-Type", "application/json");
                }
                builder.addHeader("Connection", "close");
                builder.method(request.method(), request.body());
                return builder.build();
            }
        }


    }
}

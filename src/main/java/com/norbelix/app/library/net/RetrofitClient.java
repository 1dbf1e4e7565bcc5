/*
 * Shared HTTP client that builds one OkHttpClient and Retrofit and hands out API proxies through
 * getApi. Each request passes a header interceptor that copies the shared headers map onto it,
 * then a base-URL interceptor given named bases, then logging, a response interceptor, and a
 * network interceptor that sets Cache-Control for the disk cache. The headers map is filled over
 * time: login fields come from the saved settings, and updateHeader, setRequestType and
 * putExtDataByUrl add entries sent on later requests. getInstance must be used, since it runs init
 * before publishing the instance.
 */
package com.norbelix.app.library.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.net.interceptor.MultiBaseUrlInterceptor;
import com.norbelix.app.library.net.interceptor.ResponseDataInterceptor;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端
 */
public class RetrofitClient {

    /**
     * Both are header lines in name:value form, and their name matches KEY_HEADER_BASE_URL.
     */
    public static final String HEADER_GAME_BASE_URL = "baseUrl:https://game.service.example:14898/";
    public static final String HEADER_INCLASS_BASE_URL = "baseUrl:https://api.service.example/onlineClassBig/";

    //HEADER里切换BASE_URL
    public static final String KEY_HEADER_BASE_URL = "baseUrl";
    /**
     * Keys of the base-URL map that init passes to MultiBaseUrlInterceptor.
     */
    public static final String KEY_INCLASS_BASE_URL = "inClassBaseUrl";
    public static final String KEY_BASE_URL_GAME = "baseUrlGame";

    private static final String baseUrl = "https://api.service.example/meetingBigWebApi/";
    private static final String gameBaseUrl = "https://game.service.example:14898/";

    /**
     * In seconds; used as max-age when the cache interceptor supplies its default.
     */
    public static final int CACHE_TIME = 60;//本地缓存Cache-Control

    /**
     * volatile so that the unlocked read in getInstance sees a fully built client.
     */
    private static volatile RetrofitClient instance;
    private OkHttpClient client;
    private Retrofit retrofit;
    /**
     * A concurrent map, because OkHttp threads read and fill it while callers update it; a null
     * key or value throws NullPointerException.
     */
    private Map<String, String> headers = new ConcurrentHashMap<>();
    /**
     * Built when the class loads, so the application context must exist before the class is first
     * used.
     */
    private static File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "apiCache");
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Static, so the same disk cache is kept when clearCache rebuilds the instance.
     */
    private static Cache cache = new Cache(httpCacheDirectory, CACHE_SIZE);
    /**
     * Reached only through getRequestMap and clearRequestMap.
     */
    private static ConcurrentHashMap<String, Long> requestMap = new ConcurrentHashMap<String, Long>();

    /**
     * Maps an api-name fragment to whether that api may repeat; canRepeat reads it.
     */
    private static ConcurrentHashMap<String, Boolean> repeatMap = new ConcurrentHashMap<String, Boolean>();


    private HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    private SSLContext sslContext;

    /**
     * Returns true when any key occurs inside apiname and maps to true; e.g. {'login': true} with
     * 'user/login' gives true, while a false value gives false.
     */
    private boolean canRepeat(String apiname) {
        if (repeatMap != null) {
            Iterator<String> iterator = repeatMap.keySet().iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                Boolean canRepeat = repeatMap.get(name);
                if (apiname.contains(name) && canRepeat != null && canRepeat) {
                    return true;
                }
            }
        }
        return false;

    }

    public static RetrofitClient getInstance() {
        // Double-checked locking: init runs on the new object before it is assigned, so no caller
        // gets an instance without client and retrofit.
        if (null == instance) {
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    RetrofitClient newInstance = new RetrofitClient();
                    newInstance.init();
                    instance = newInstance;
                }
            }
        }
        return instance;

    }

    /**
     * Sets up sslContext, which init reads, so construction must come before init.
     */
    private RetrofitClient() {

        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the certificates installed on the system.
            trustManagerFactory.init((KeyStore) null);

            sslContext = SSLContext.getInstance("TLS");

            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * getInstance already calls this; calling it again replaces client and retrofit with new ones
     * that share the static cache and the headers map.
     */
    public void init() {
        // The "app.server" setting points the bases at another server (ServerUrl).
        String baseUrl = ServerUrl.of(RetrofitClient.baseUrl);
        String gameBaseUrl = ServerUrl.of(RetrofitClient.gameBaseUrl);

        // Lenient mode accepts slightly malformed JSON, such as unquoted names or single-quoted
        // strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        // Named bases keyed by the KEY_ constants, with the default base under
        // KEY_HEADER_BASE_URL.
        Map<String, String> baseUrlMap = new HashMap<>();
        baseUrlMap.put(KEY_BASE_URL_GAME, gameBaseUrl);
        baseUrlMap.put(KEY_HEADER_BASE_URL, baseUrl);
        baseUrlMap.put(KEY_INCLASS_BASE_URL, ServerUrl.of("https://api.service.example/onlineClassBig/"));

        // Application interceptors run in the order they are added: headers and the base are
        // applied before logging, so the log shows the final request and the response as
        // ResponseDataInterceptor returns it. The cache interceptor is a network interceptor, so
        // it runs only on real network calls, and its Cache-Control is what the disk cache stores.
        client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(35L, TimeUnit.SECONDS)
                .readTimeout(40L, TimeUnit.SECONDS)
                .writeTimeout(40L, TimeUnit.SECONDS)
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(new MultiBaseUrlInterceptor(baseUrl, baseUrlMap))
                .addInterceptor(getLogInterceptor())
                .addInterceptor(new ResponseDataInterceptor())
                .addNetworkInterceptor(getCacheInterceptor())
                .retryOnConnectionFailure(true)
                .retryOnConnectionFailure(true)
                .hostnameVerifier(hostnameVerifier)
                .sslSocketFactory(sslContext.getSocketFactory())
                .cache(cache)//设置缓存
                .build();

        // Uses the resolved default base; the RxJava 2 adapter lets API methods return types such
        // as Flowable.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // Login fields load only while no token header exists. Once a token is stored, the
                // settings are not read again until clearHeader removes it, so changed ids keep
                // their old values until then.
                if (!headers.keySet().contains("token")) {
                    BaseSettingBean bean = BaseSettingConfig.getInstance().getBaseSetting();
                    // With no saved non-empty token, nothing is added and the check repeats on the
                    // next request.
                    if (bean != null && !TextUtils.isEmpty(bean.token)) {
                        headers.put("token", bean.token);
                        headers.put("gradeId", String.valueOf(bean.gradeId));
                        headers.put("classId", String.valueOf(bean.classId));
                        headers.put("stuId", String.valueOf(bean.stuId));
                        headers.put("schoolId", String.valueOf(bean.schoolId));
                        headers.put("deviceType", String.valueOf(1));
                        headers.put("appVersion", DeviceUtils.getVersionName(BaseApplication.getAppContext()));
                        headers.put("source", "parent");
                    }

                }

                Set<Map.Entry<String, String>> entries = headers.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    // header() replaces any same-named header the request already has, so values
                    // from the map override headers declared per method.
                    builder.header(entry.getKey(), entry.getValue());
                }
                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * 获取Cache拦截器
     */
    private Interceptor getCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Only requests with no Cache-Control header of their own get the response
                // rewritten; otherwise the server's headers are kept.
                if (TextUtils.isEmpty(request.header("Cache-Control"))) {
                    // This parses any other cache header on the request; an empty result gives
                    // 'public, max-age=60', otherwise that text is copied onto the response.
                    CacheControl cacheControl = request.cacheControl();
                    String cacheControlString = cacheControl.toString();
                    if (TextUtils.isEmpty(cacheControlString)) {
                        return response.newBuilder()
                                .removeHeader("Pragma").header("Cache-Control", "public, max-age=" + CACHE_TIME)
                                .build();
                    } else {
                        return response.newBuilder()
                                .removeHeader("Pragma").header("Cache-Control", cacheControlString)
                                .build();
                    }

                } else {
                    return response;
                }
            }

        };
    }

    /**
     * 获取日志拦截器
     */
    private Interceptor getLogInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    Log.e("OKHttp:-----", message);
                } catch (Exception e) {
                    Log.e("OKHttp Exception:-----", message);
                }
            }
        });
        // Bodies are logged only when LogUtils.isDebug is set; otherwise logging is off.
        httpLoggingInterceptor.setLevel(LogUtils.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * Each call creates a new proxy for the interface from the current retrofit.
     */
    public <T> T getApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Drops the shared instance and builds a new one through getInstance, with an empty headers
     * map, so login headers reload from settings. References already held still point at the old
     * client.
     */
    public void clearCache() {
        try {
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            getInstance();
        }
    }

    /**
     * With token removed, the next request reloads login headers from the saved settings.
     */
    public void clearHeader() {
        headers.clear();
    }


    /**
     * Kept as a header, so it goes out with every request until deleteRequestType removes it.
     */
    public void setRequestType(String apiname) {
        headers.put("REQUEST_TYPE", apiname);
    }

    public boolean containtHeader(String key) {
        if (headers.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * 删除header中的缓存意图
     */
    public void deleteRequestType() {
        headers.remove("REQUEST_TYPE");//删除当前请求的唯一标记
        // Iterator.remove drops every key containing EXT_DATA while the map is being walked.
        Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey().contains("EXT_DATA"))
                it.remove();
        }
    }


    public void clearRequestMap() {
        requestMap.clear();
    }

    public ConcurrentHashMap<String, Boolean> getRepeatMap() {
        return repeatMap;
    }

    public ConcurrentHashMap<String, Long> getRequestMap() {
        return requestMap;
    }

    /**
     * 给缓存中添加额外信息
     */
    public void putExtDataByUrl(String url, String extData) {
        // The key is EXT_DATA followed by the url, and it is sent as a header on each request
        // until deleteRequestType runs.
        headers.put("EXT_DATA" + url, extData);
    }


    /**
     * Besides the given pair, it rewrites source, deviceType and appVersion, which the header
     * interceptor otherwise sets only together with a token.
     */
    public void updateHeader(String key, String value) {
        headers.put(key, value);
        headers.put("source", "parent");
        headers.put("deviceType", String.valueOf(1));
        headers.put("appVersion", DeviceUtils.getVersionName(BaseApplication.getAppContext()));
    }


    /**
     * Copies every pair, then rewrites the same three fixed headers; a null value in params throws
     * NullPointerException from the concurrent map.
     */
    public void updateHeaders(Map<String, String> params) {
        Set<String> keses = params.keySet();
        for (String key : keses) {
            headers.put(key, params.get(key));
        }
        headers.put("source", "parent");
        headers.put("deviceType", String.valueOf(1));
        headers.put("appVersion", DeviceUtils.getVersionName(BaseApplication.getAppContext()));
    }

    /**
     * Returns the live map, so changes made through it reach later requests.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}

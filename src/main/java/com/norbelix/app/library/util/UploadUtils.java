package com.norbelix.app.library.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.common.OkHttpClientProvider;
import com.norbelix.app.library.net.ServerUrl;
import com.norbelix.app.library.net.response.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 图片上传：按顺序把本地图片（或 base64 图片）上传到服务器的文件接口，全部成功后在主线程回调
 * 服务器地址列表（顺序同输入）；任一张失败即停止，回调失败的路径与异常。
 * 接口：POST {api}/file/upload（multipart：dir、file）与 POST {api}/file/uploadBase64（表单：dir、base64），
 * 返回 {"errorCode":200,"object":{"url":"..."}}。
 */
public class UploadUtils {

    private static final String API_BASE = "https://api.service.example/meetingBigWebApi/";
    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static void uploadImages(final List<String> paths, final String dir, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<UploadImageBean> results = new ArrayList<>();
                for (String path : paths) {
                    try {
                        File file = new File(path);
                        RequestBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("dir", dir)
                                .addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file))
                                .build();
                        results.add(post("file/upload", body));
                    } catch (Exception e) {
                        fail(callback, path, e);
                        return;
                    }
                }
                succeed(callback, results);
            }
        }, "image-upload").start();
    }

    public static void uploadBase64(final String base64, final String dir, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestBody body = new FormBody.Builder().add("dir", dir).add("base64", base64).build();
                    List<UploadImageBean> results = new ArrayList<>();
                    results.add(post("file/uploadBase64", body));
                    succeed(callback, results);
                } catch (Exception e) {
                    fail(callback, dir, e);
                }
            }
        }, "image-upload").start();
    }

    private static UploadImageBean post(String path, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(ServerUrl.of(API_BASE) + path).post(body).build();
        try (okhttp3.Response response = OkHttpClientProvider.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            Response<UploadImageBean> result = gson.fromJson(response.body().string(),
                    new TypeToken<Response<UploadImageBean>>() {
                    }.getType());
            if (result == null || result.errorCode != 200 || result.object == null) {
                throw new IOException("upload failed: " + (result == null ? "empty answer" : result.errorMsg));
            }
            return result.object;
        }
    }

    private static void succeed(final UploadCallback callback, final List<UploadImageBean> results) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(results);
            }
        });
    }

    private static void fail(final UploadCallback callback, final String path, final Exception e) {
        LogUtils.error("upload failed: " + path + ", " + e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(path, e);
                callback.onFail(path, e);
            }
        });
    }

    /**
     * 失败回调有两个名字，实现其一即可
     */
    public interface UploadCallback {
        void onSuccess(List<UploadImageBean> images);

        default void onFailure(String path, Exception e) {
        }

        default void onFail(String path, Exception e) {
        }
    }
}

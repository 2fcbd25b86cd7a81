/*
 * Downloads files over HTTP and writes them to local paths. One shared instance builds a Retrofit
 * DownloadAPI on an OkHttp client with 10-second connect and 20-second read timeouts, a
 * download-progress interceptor and BaseUrlInterceptor, a Gson converter, and a one-thread
 * callback executor. The two-argument download only enqueues the request; the three-argument form
 * writes the body to the target on that executor thread, then posts the outcome to a Handler made
 * on the calling thread. Because new Handler() uses the current thread's Looper, the
 * three-argument download must be called from a thread that has one, normally the main thread.
 */
package com.calvivik.m.proposal_v2.dao;

import android.os.Handler;

import com.calvivik.m.commons.model.http.BaseUrlInterceptor;
import com.calvivik.m.commons.model.http.CustomTypeApdaterFactory;
import com.calvivik.m.proposal_v2.dao.file.DiskUtils;
import com.calvivik.m.proposal_v2.dao.file.DownloadAPI;
import com.calvivik.m.proposal_v2.dao.file.DownloadProgressInterceptor;
import com.calvivik.m.proposal_v2.dao.file.OnDownloadListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * download service
 */

public class RetroFileDownloader {

    //连接超时时长x秒
    private static final int TIMEOUT_CONNECTION = 10;
    //读取超时时长x秒
    private static final int TIMEOUT_READ = 20;

    /**
     * Created once in the constructor and used by every download.
     */
    private DownloadAPI api;

    private static RetroFileDownloader mRetroFileDownloader;

    private RetroFileDownloader() {

        //定义一个线程执行器
        ExecutorService executor = Executors.newFixedThreadPool(1);
        //Gson
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeApdaterFactory())
                .create();
        //Retrofit
        Retrofit.Builder mBuilder = new Retrofit.Builder()
                .baseUrl("https://api.download.example/")
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        //设置执行器
        mBuilder.callbackExecutor(executor);
        api = mBuilder
                .build()
                .create(DownloadAPI.class);
    }

    /**
     * Lazily builds the shared instance; the lock keeps two threads from building it at once.
     */
    public static RetroFileDownloader getDownloader() {
        if (mRetroFileDownloader == null) {
            synchronized (RetroFileDownloader.class) {
                if (mRetroFileDownloader == null)
                    mRetroFileDownloader = new RetroFileDownloader();
            }
        }
        return mRetroFileDownloader;
    }

    //OkhttpClient
    private OkHttpClient getOkHttpClient() {
        //OkhttpClient builder
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);

        //set Interceptors
        builder.addInterceptor(new DownloadProgressInterceptor());
        builder.addInterceptor(new BaseUrlInterceptor());

        return builder.build();
    }

    /**
     * asynchronous download
     */
    public void download(String fileUrl, Callback<ResponseBody> callback) {

        // enqueue returns at once; the callback later runs on the single-thread executor.
        api
                .downloadFile(fileUrl)
                .enqueue(callback);
    }


    /**
     * asynchronous download
     *
     * @param fileUrl      download url
     * @param target       local target path
     * @param listener     Callback event
     */
    public void download(String fileUrl, String target, OnDownloadListener listener) {
        //UI Handler
        final Handler UIThreadHandler = new Handler();
        //download url
        download(fileUrl, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Success needs all of: HTTP 2xx, a non-null target, a successful write and a
                // non-null listener; any other case falls through to the failure branch below.
                if (response.isSuccessful()) {
                    //write disk
                    if (target != null) {
                        File file = DiskUtils.createNewFile(target);
                        // Blocks the callback thread until the whole body is written to the new
                        // file at target.
                        boolean writeResult = DiskUtils.OkioWrite(file, response.body().source());
                        if (writeResult && listener != null) {
                            // Posted through the Handler so the listener runs on the thread that
                            // started the download.
                            UIThreadHandler.post(() -> listener.onResponse(fileUrl, target));
                            return;
                        }
                    }
                }

                //failure
                if (listener != null) {
                    // File cleanup happens only when a listener is given; with a null listener a
                    // failed download leaves whatever was written.
                    File file = target == null ? null : new File(target);
                    if (file != null && file.exists()) {
                        // The partial or empty file is removed. The error code is always -1.
                        file.delete();
                    }
                    UIThreadHandler.post(() -> listener.onFailure(-1, "download failure"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport errors such as timeouts or no connection, not on HTTP error
                // statuses.
                t.printStackTrace();
                //failure
                if (listener != null) {
                    File file = target == null ? null : new File(target);
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    // The listener gets the throwable's message, which can be null.
                    UIThreadHandler.post(() -> listener.onFailure(-1, t.getMessage()));
                }
            }
        });
    }

}

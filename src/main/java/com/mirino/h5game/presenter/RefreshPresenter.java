/*
 * Loads one games page: builds a GET URL from AppConfig.serverUrl and the params, parses the reply
 * with Gson on a shared background thread, and posts it to the main thread; failures are only
 * logged and skip the callback.
 */
package com.mirino.h5game.presenter;

import android.net.*;
import android.os.*;

import com.google.gson.*;
import com.lzy.okgo.model.*;
import com.mirino.h5game.*;
import com.mirino.h5game.bean.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import java.util.function.*;

public class RefreshPresenter {
    /**
     * One static thread for every presenter, so requests run one at a time in submit order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected void get(HttpParams params, Consumer<HtmlGameBean> callback) {
        Uri.Builder builder = Uri.parse(AppConfig.serverUrl).buildUpon();
        params.params.forEach(builder::appendQueryParameter);
        String url = builder.toString();
        EXECUTOR.execute(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                HtmlGameBean bean = new Gson().fromJson(reader, HtmlGameBean.class);
                new Handler(Looper.getMainLooper()).post(() -> callback.accept(bean));
            } catch (Exception e) {
                android.util.Log.e("RefreshPresenter", url, e);
            }
        });
    }
}

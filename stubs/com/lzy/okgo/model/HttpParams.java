package com.lzy.okgo.model;

import java.util.*;

/** Stand-in for OkGo's HttpParams: query parameters in order. */
public class HttpParams {
    public final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) { params.put(key, value); }

    public void put(String key, int value) { params.put(key, String.valueOf(value)); }
}

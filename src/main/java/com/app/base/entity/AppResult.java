/*
 * Holds a status, message and extra set at construction, while the data list is attached
 * afterwards through setDatas. isResultOnlineOk compares status with 200. getResultSize counts a
 * null list as 0, and isNotEmpty and firstModel build on that count, so neither touches a null
 * list. Example: with datas still null the size is 0, isNotEmpty is false and firstModel is null.
 */
package com.app.base.entity;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The server's envelope {"status", "msg", "datas"}. Only status 200 is an online success; 1 marks
 * an offline answer and 204 a list read from the cache.
 */
public final class AppResult<T> {
    public static final int STATUS_OK = 200;

    private final int status;
    private String msg;
    private final String extra;
    private ArrayList<T> datas;

    /**
     * datas starts null here and stays so until setDatas is called.
     */
    public AppResult(int status, String msg, String extra) {
        this.status = status;
        this.msg = msg;
        this.extra = extra;
    }

    /**
     * The two-argument form leaves extra null.
     */
    public AppResult(int status, String msg) {
        this(status, msg, null);
    }

    // Each bit set in mask replaces the matching argument with null: 2 for msg, 4 for extra.
    public AppResult(int status, String msg, String extra, int mask, DefaultConstructorMarker marker) {
        this(status, (mask & 2) != 0 ? null : msg, (mask & 4) != 0 ? null : extra);
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final ArrayList<T> getDatas() {
        return this.datas;
    }

    public final void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public final boolean isResultOnlineOk() {
        return this.status == STATUS_OK;
    }

    public final boolean isNotEmpty() {
        return this.getResultSize() > 0;
    }

    public final int getResultSize() {
        return this.datas != null ? this.datas.size() : 0;
    }

    // The first item, or null when there is none.
    public final T firstModel() {
        return this.isNotEmpty() ? this.datas.get(0) : null;
    }
}

/*
 * Models a request's status as one of three shared singletons, LOADING, SUCCESS and ERROR, each
 * fixing its state code when created. Callers tell them apart by type or by getState, and only the
 * message text can change afterwards.
 */
package com.app.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppResponse {

    public static final int STATE_LOADING = 0;

    public static final int STATE_SUCCESS = 1;

    public static final int STATE_ERROR = 2;


    private final int state;

    /**
     * Starts as null and stays mutable; because each state is a single shared INSTANCE, a message
     * set on it is seen by every holder of that singleton.
     */
    private String msg;

    private AppResponse(int state) {
        this.state = state;
    }

    /**
     * The marker argument is never read; it only gives this forwarding constructor its own
     * signature.
     */
    public AppResponse(int state, DefaultConstructorMarker marker) {
        this(state);
    }

    public final int getState() {
        return state;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }


    public static final class SUCCESS extends AppResponse {
        public static final AppResponse.SUCCESS INSTANCE = new AppResponse.SUCCESS();
        private SUCCESS() {
            super(AppResponse.STATE_SUCCESS);
        }
    }


    public static final class LOADING extends AppResponse {
        public static final AppResponse.LOADING INSTANCE = new AppResponse.LOADING();
        private LOADING() {
            super(AppResponse.STATE_LOADING);
        }
    }


    public static final class ERROR extends AppResponse {
        public static final AppResponse.ERROR INSTANCE = new AppResponse.ERROR();
        private ERROR() {
            super(AppResponse.STATE_ERROR);
        }
    }
}

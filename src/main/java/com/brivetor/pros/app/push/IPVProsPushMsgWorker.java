/*
 * A WorkManager worker whose run only writes one log line and reports success, with no input,
 * output or retry.
 */
package com.brivetor.pros.app.push;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.base.util.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class IPVProsPushMsgWorker extends Worker {
    public IPVProsPushMsgWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public Result doWork() {
        Logger.log("IPTV", "====>Performing long running task in scheduled job");
        // Returning success tells WorkManager this run finished, so it is not retried.
        return Result.success();
    }
}

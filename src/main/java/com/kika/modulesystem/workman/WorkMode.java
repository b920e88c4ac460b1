package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import threading.ThreadPools;

/**
 * Where a work step runs: the shared background threads (IO) or the main thread (UI).
 */
public final class WorkMode {

    public final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return new WorkMode(ThreadPools.EXECUTOR);
    }

    public static WorkMode UI() {
        return new WorkMode(new Handler(Looper.getMainLooper())::post);
    }
}

/*
 * Runs requests through one process-wide manager. request submits the listener's work to a thread
 * pool and lists its Future in mTasks. The worker then posts the outcome to the main thread
 * through deliver, which calls back only if the Future is still listed. Because cancelRequest
 * empties mTasks under the same lock, a request cancelled at any point before its posted callback
 * runs gets no callback.
 */
package com.asnyhttpclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a listener's doInBackground on a worker thread and reports the outcome on the main
 * thread. Without a network the request fails at once with STATE_NO_NETWORK; an exception in the
 * work gives STATE_ERROR. cancelRequest drops every pending request and its callbacks.
 */
public class AsyncTaskManager {

    public static final int STATE_NO_NETWORK = -400;
    public static final int STATE_ERROR = -200;

    private static AsyncTaskManager sInstance;
    private final Context mContext;
    /**
     * Cached pool: idle threads are reused, and each request running at the same time as others
     * gets its own thread.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Future<?>> mTasks = new ArrayList<>();

    private AsyncTaskManager(Context context) {
        // Only the application context is kept, so the singleton holds on to no screen it was
        // first asked from.
        mContext = context.getApplicationContext();
    }

    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AsyncTaskManager(context);
        }
        return sInstance;
    }

    public void request(int requestCode, OnDataListener listener) {
        request(null, requestCode, listener);
    }

    public void request(int requestCode, boolean isPost, OnDataListener listener) {
        // isPost picks the id the worker sees: true gives "POST", false gives "GET".
        request(isPost ? "POST" : "GET", requestCode, listener);
    }

    public void request(final String id, final int requestCode, final OnDataListener listener) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            // Without a network the failure is reported at once, on the calling thread, with a
            // null result and before any task is created.
            listener.onFailure(requestCode, STATE_NO_NETWORK, null);
            return;
        }
        // A one-element array lets the task reach its own Future, which exists only after submit
        // returns.
        final Future<?>[] self = new Future<?>[1];
        synchronized (mTasks) {
            self[0] = mExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    Object result;
                    boolean ok;
                    try {
                        result = listener.doInBackground(requestCode, id);
                        ok = true;
                    } catch (Exception e) {
                        result = e;
                        ok = false;
                    }
                    deliver(self, requestCode, listener, ok, result);
                }
            });
            // Added while the lock taken before submit is still held, so even a fast worker's
            // posted deliver finds the Future listed.
            mTasks.add(self[0]);
        }
    }

    private void deliver(final Future<?>[] task, final int requestCode, final OnDataListener listener,
                         final boolean ok, final Object result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mTasks) {
                    // Under the lock, so the task is registered by now.
                    if (!mTasks.remove(task[0])) {
                        return;
                    }
                }
                if (ok) {
                    listener.onSuccess(requestCode, result);
                } else {
                    listener.onFailure(requestCode, STATE_ERROR, result);
                }
            }
        });
    }

    public void cancelRequest() {
        synchronized (mTasks) {
            for (Future<?> task : mTasks) {
                // cancel(true) interrupts a running worker; any callback it already posted is
                // skipped, because clear below unlists its Future.
                task.cancel(true);
            }
            mTasks.clear();
        }
    }
}

package com.asnyhttpclient;

/**
 * Work and result callbacks of a request run by AsyncTaskManager.
 */
public interface OnDataListener {

    /**
     * Runs on a worker thread; id is the request's url or method ("GET"/"POST"), or null.
     */
    Object doInBackground(int requestCode, String id);

    void onSuccess(int requestCode, Object result);

    /**
     * state is AsyncTaskManager.STATE_NO_NETWORK (-400) or STATE_ERROR (-200).
     */
    void onFailure(int requestCode, int state, Object result);
}

package com.torvira.youe.rx;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.torvira.youe.api.ApiException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for server calls: the payload goes to _onNext, any failure to _onError as a message
 * that can be shown to the user.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        if (e instanceof ApiException) {
            message = e.getMessage();
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            message = "服务器错误(" + ((HttpException) e).code() + ")";
        } else {
            message = e.getMessage();
        }
        _onError(message == null || message.isEmpty() ? "请求失败" : message);
    }

    @Override
    public void onCompleted() {
        // The payload has already gone to _onNext; completion adds nothing for the caller.
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}

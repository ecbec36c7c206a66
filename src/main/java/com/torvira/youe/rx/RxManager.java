package com.torvira.youe.rx;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.torvira.youe.api.ApiException;
import com.torvira.youe.model.bean.HttpResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs server calls off the main thread and hands their results back on it; also the app's
 * small timers and the contact lookup.
 */
public class RxManager {
    private static RxManager instance;

    public static synchronized RxManager getInstance() {
        if (instance == null) {
            instance = new RxManager();
        }
        return instance;
    }

    /**
     * Sends the call; an answer with ok gives its res to _onNext, an answer without ok gives its
     * message to _onError, as does a failed call.
     */
    public <T> Subscription doSubscribe1(Observable<HttpResult<T>> observable, RxSubscriber<T> subscriber) {
        return observable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
            @Override
            public Observable<T> call(HttpResult<T> result) {
                if (result.isOk()) {
                    return Observable.just(result.getRes());
                }
                return Observable.error(new ApiException(result.getMessage() != null ? result.getMessage() : result.getCode()));
            }
        }).compose(RxManager.<T>rxSchedulerHelper()).subscribe(subscriber);
    }

    /** Sends the call and gives the whole answer to the subscriber. */
    public <T> Subscription doSubscribe(Observable<T> observable, RxSubscriber<T> subscriber) {
        return observable.compose(RxManager.<T>rxSchedulerHelper()).subscribe(subscriber);
    }

    /** Work on an io thread, results on the main thread. */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Calls action on the main thread once, after the given seconds. */
    public static Subscription DelayJumpByTimer(long seconds, Action1 action) {
        return Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(action);
    }

    /** Calls action on the main thread at the first tick of an interval of the given seconds. */
    public static Subscription DelayJumpByInterval(long seconds, Action1 action) {
        return Observable.interval(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(1).subscribe(action);
    }

    /** Emits seconds, seconds - 1, ... 0 one second apart on the main thread, then completes. */
    public static Observable<Integer> countDown(final int seconds) {
        return Observable.range(0, Math.max(seconds, 0) + 1).concatMap(new Func1<Integer, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Integer i) {
                return Observable.just(seconds - i).delay(i == 0 ? 0 : 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Reads the contact that a contact picker returned: {name, phone number}; either may be null.
     */
    public static String[] getPhoneConntactsByRx(Context context, Uri uri) {
        String[] contact = new String[2];
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phone.close();
                }
            }
            cursor.close();
        }
        return contact;
    }
}

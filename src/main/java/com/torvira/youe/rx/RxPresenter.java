/*
 * Holds the view between attachView and detchView and gathers request subscriptions in a
 * CompositeSubscription that is created lazily and dropped on teardown, so a presenter can be
 * attached again after detaching.
 */
package com.torvira.youe.rx;

import com.torvira.youe.base.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: keeps the attached view and the running requests, and cancels those
 * when the view detaches.
 */
public class RxPresenter implements BasePresenter {
    protected Object view;
    /**
     * Starts as null and is created by the first addSubscribe. unSubscribe sets it back to null
     * because an unsubscribed CompositeSubscription cancels anything added later at once, so the
     * next addSubscribe has to start a fresh one.
     */
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(Object view) {
        this.view = view;
    }

    @Override
    public void detchView() {
        // The view is cleared first, so a request that finishes during teardown sees no view.
        this.view = null;
        unSubscribe();
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * Returns its argument unchanged so it can be used inline; a null throws a
     * NullPointerException with no message.
     */
    protected <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

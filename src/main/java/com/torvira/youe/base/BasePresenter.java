package com.torvira.youe.base;

/**
 * P is the view type. The base activity and fragment pass themselves to attachView.
 */
public interface BasePresenter<P> {
    /**
     * presenter and UI View attach
     * @param view view  operater
     */
    void attachView(P view);

    /**
     * presenter and UI View detach
     */
    void detchView();


}

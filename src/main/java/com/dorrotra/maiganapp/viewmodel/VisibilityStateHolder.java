package com.dorrotra.maiganapp.viewmodel;

import androidx.databinding.ObservableBoolean;

/**
 * Each method sets all five flags, so nothing from an earlier state lingers. contentVisible stays
 * true in every state except hideAll.
 * <p>
 * In the scan-or-disconnect panel (AlertBaseViewModel.refreshConnectionState): loadingVisible shows
 * the open-Bluetooth button (Bluetooth off), emptyVisible the bond button (no bracelet bound),
 * errorVisible the reconnect progress (bracelet not connected), retryVisible the search progress
 * with the remove button (connecting), and hideAll hides the panel (connected).
 */
public class VisibilityStateHolder {
    /**
     * Initial values match showEmpty.
     */
    public final ObservableBoolean emptyVisible = new ObservableBoolean(true);
    public final ObservableBoolean contentVisible = new ObservableBoolean(true);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(false);
    public final ObservableBoolean errorVisible = new ObservableBoolean(false);
    public final ObservableBoolean retryVisible = new ObservableBoolean(false);
    public final ObservableBoolean active = new ObservableBoolean(false);


    public void showError(){
        emptyVisible.set(false);
        contentVisible.set(true);
        loadingVisible.set(false);
        errorVisible.set(true);
        retryVisible.set(false);
    }

    public void showRetry(){
        emptyVisible.set(false);
        contentVisible.set(true);
        loadingVisible.set(false);
        errorVisible.set(false);
        retryVisible.set(true);
    }

    public void hideAll(){
        emptyVisible.set(false);
        contentVisible.set(false);
        loadingVisible.set(false);
        errorVisible.set(false);
        retryVisible.set(false);
    }

    public void showEmpty(){
        emptyVisible.set(true);
        contentVisible.set(true);
        loadingVisible.set(false);
        errorVisible.set(false);
        retryVisible.set(false);
    }

    public void showLoading(){
        emptyVisible.set(false);
        contentVisible.set(true);
        loadingVisible.set(true);
        errorVisible.set(false);
        retryVisible.set(false);
    }
}

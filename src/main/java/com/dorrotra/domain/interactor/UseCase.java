package com.dorrotra.domain.interactor;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs a use case's requests on the IO scheduler and delivers them on the main thread. The
 * subscriptions are kept until unSubscribe, which the screens call when they close.
 */
abstract class UseCase {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    <T> void execute(Single<T> request, Subscriber<T> subscriber) {
        subscriptions.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    <T> void execute(Observable<T> request, Subscriber<T> subscriber) {
        subscriptions.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    public void unSubscribe() {
        subscriptions.clear();
    }
}

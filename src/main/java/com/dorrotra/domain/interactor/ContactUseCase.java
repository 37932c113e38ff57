/*
 * Loads contacts from the repository on an IO thread and delivers the list on the main thread,
 * keeping at most one search subscription alive at a time.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.ContactEntity;
import com.dorrotra.domain.repository.Repository;

import java.util.List;

import rx.Subscription;
import rx.Subscriber;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ContactUseCase {
    private Repository.Contact repository;

    private Subscription subscription;

    public ContactUseCase(Repository.Contact repository) {
        this.repository = repository;
    }


    public void searchContact(Subscriber<List<ContactEntity>> subscriber) {
        // Cancels any earlier search first, so an older, slower result cannot reach its subscriber
        // after a new search starts.
        unSubscribe();
        subscription = repository.getContact().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.ContactEntity;
import com.dorrotra.domain.repository.Repository;

import java.util.List;

import rx.Subscription;
import rx.i_2;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

public class ContactUseCase {
    private Repository.Contact repository;

    private Subscription subscription;

    public ContactUseCase(Repository.Contact repository) {
        this.repository = repository;
    }


    public void searchContact(i_2<List<ContactEntity>> subscriber) {
        // Cancels the previous search before storing the new one, so at most one stays subscribed.
        unSubscribe();
        subscription = repository.getContact().B(IoScheduler.getScheduler())
                .q(MainScheduler.getScheduler()).z(subscriber);
    }


    /**
     * Does nothing when no search has started or the last one is already unsubscribed.
     */
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

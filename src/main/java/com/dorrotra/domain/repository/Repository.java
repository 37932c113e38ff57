package com.dorrotra.domain.repository;

import com.dorrotra.domain.entity.ContactEntity;

import java.util.List;

import rx.Observable;

/**
 * What the repositories of the phone itself offer the use cases.
 */
public interface Repository {

    interface Contact {
        Observable<List<ContactEntity>> getContact();
    }
}

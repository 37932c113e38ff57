package com.dorrotra.domain.rx;

import com.dorrotra.domain.exception.RefreshTokenErrorException;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Chained with doOnError onto a request: when the request failed because the login expired, the
 * user is sent back to the login screen.
 */
public class DoOnTokenErrorAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof RefreshTokenErrorException) {
            EventBus.getDefault().post(new GoToLoginEvent());
        }
    }
}

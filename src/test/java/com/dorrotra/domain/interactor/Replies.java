package com.dorrotra.domain.interactor;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits in a test for what a use case delivers on the main thread: its reply or its failure.
 */
public final class Replies {

    private Replies() {
    }

    public static <T> T await(Consumer<Subscriber<T>> call) {
        Object result = run(call);
        if (result instanceof Throwable) {
            throw new AssertionError("the request failed", (Throwable) result);
        }
        @SuppressWarnings("unchecked")
        T reply = (T) result;
        return reply;
    }

    public static <T> Throwable awaitError(Consumer<Subscriber<T>> call) {
        Object result = run(call);
        if (!(result instanceof Throwable)) {
            throw new AssertionError("expected a failure, got " + result);
        }
        return (Throwable) result;
    }

    private static <T> Object run(Consumer<Subscriber<T>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(T reply) {
                result.set(reply);
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (result.get() == null) {
            throw new AssertionError("no reply within 10 s");
        }
        return result.get();
    }
}

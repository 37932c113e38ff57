package com.dorrotra.domain.interactor;

import android.os.Looper;

import androidx.databinding.Observable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits in a test for what the app delivers on the main thread: a use case's reply or its failure,
 * a condition, or the change of an observable field.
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
        awaitTrue(() -> result.get() != null);
        return result.get();
    }

    /**
     * Runs the main looper, at least once, until the condition holds; fails after 10 s. The first
     * turn lets what a click posted run (ButterKnife reopens its buttons there) even when a
     * background reply has already made the condition true.
     */
    public static void awaitTrue(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not there within 10 s");
        }
    }

    /**
     * Runs the action, then the main looper until the field notifies a change; fails after 10 s.
     */
    public static void awaitChange(Observable field, Runnable action) {
        AtomicBoolean changed = new AtomicBoolean(false);
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.set(true);
            }
        });
        action.run();
        awaitTrue(changed::get);
    }
}

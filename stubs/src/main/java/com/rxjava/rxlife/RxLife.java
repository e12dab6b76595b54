// A small replacement for RxLife: delivers on the main thread and stops when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    /** observeOn(main thread), ended (upstream disposed, downstream completed) at owner's ON_DESTROY. */
    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        // This stub returns a plain Observable, whereas RxLife's converter returns its own
        // ObservableLife type, and ends by completing downstream through takeUntil.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed(owner));
    }

    private static Observable<Lifecycle.Event> destroyed(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            owner.getLifecycle().addObserver(observer);
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
            }
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * setValue raises a pending flag, and each observer is wrapped so it forwards a value only if it
 * can clear that flag. A stale value replayed on re-subscription therefore finds the flag already
 * cleared and is dropped.
 */
package com.talteto.common.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只通知一次的事件：设置后交给观察者一次，不在重新订阅时重放
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // With several observers, the first to run clears the flag and the others skip
                // this value.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void setValue(@Nullable T t) {
        // The flag is set before super.setValue, because that call dispatches to active observers
        // at once.
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Fires the event with a null value, for events that carry no data.
        setValue(null);
    }
}

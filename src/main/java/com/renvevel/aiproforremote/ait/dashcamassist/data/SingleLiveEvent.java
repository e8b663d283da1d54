package com.renvevel.aiproforremote.ait.dashcamassist.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off results: each value set is delivered once, so an observer attached again
 * after a rotation or a return to the screen does not replay the last result. With several
 * observers only the first one notified receives it.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Starts false, so nothing is delivered before the first setValue. It stays true until one
     * wrapped observer takes the value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The caller's observer is wrapped, so removeObserver with the original instance does not
        // find this wrapper.
        super.observe(owner, t -> {
            // Only a value set since the last delivery gets through.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    /**
     * postValue ends here on the main thread too, so both paths mark the value pending.
     */
    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, which dispatches at once. Raised after, the observers
        // would already have dropped the value.
        pending.set(true);
        super.setValue(t);
    }
}

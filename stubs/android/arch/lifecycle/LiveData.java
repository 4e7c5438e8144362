// Stands in for Android Architecture Components' lifecycle library (android.arch.lifecycle): LiveData,
// here with forever observers only.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Holds a value and hands each new value to its observers; a new observer first gets the current one, if set. */
public abstract class LiveData<T> {
    private final List<Observer<T>> mObservers = new ArrayList<>();
    private boolean mSet;
    private T mData;

    public void observeForever(Observer<T> observer) {
        mObservers.add(observer);
        if (mSet) {
            observer.onChanged(mData);
        }
    }

    public T getValue() {
        return mData;
    }

    /**
     * Unlike the library's setValue, this has no main-thread check.
     */
    protected void setValue(T value) {
        mSet = true;
        mData = value;
        for (Observer<T> observer : new ArrayList<>(mObservers)) {
            observer.onChanged(value);
        }
    }
}

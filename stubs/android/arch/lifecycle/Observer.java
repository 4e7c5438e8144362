// Stands in for Android Architecture Components' lifecycle library (android.arch.lifecycle): Observer.
package android.arch.lifecycle;

/** Receives each value a LiveData is given. */
public interface Observer<T> {
    void onChanged(T t);
}

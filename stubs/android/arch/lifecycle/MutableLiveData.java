// Stands in for Android Architecture Components' lifecycle library (android.arch.lifecycle): MutableLiveData.
package android.arch.lifecycle;

/** A LiveData whose value anyone may set. */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}

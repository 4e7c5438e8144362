// Stands in for the Android data binding runtime library (com.android.databinding:library): DataBindingComponent.
package android.databinding;

public interface DataBindingComponent {
}

// Stands in for MVVMHabit (me.goldze.mvvmhabit): BaseViewModel, here without the lifecycle ViewModel base.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

/** Asks its activity (BaseAt observes the two events) to show or dismiss the loading dialog. */
public class BaseViewModel<M extends BaseModel> {
    private final Application application;
    /** Each value is a title the activity shows its loading dialog with. */
    public final MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
    /** Each value makes the activity dismiss its loading dialog. */
    public final MutableLiveData<Void> dismissDialogEvent = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // Unlike MVVMHabit's single-shot event, this MutableLiveData replays the last title to new
        // observers.
        showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        dismissDialogEvent.setValue(null);
    }
}

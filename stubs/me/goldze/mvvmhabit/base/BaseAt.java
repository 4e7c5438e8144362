// Stands in for MVVMHabit (me.goldze.mvvmhabit): BaseAt, the data-binding activity base, here on android.app.Activity.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

/**
 * Sets initContentView's layout through DataBindingUtil, makes the view model of the second type argument
 * (constructor (Application)), binds it under initVariableId, and shows the loading dialog it asks for.
 */
public abstract class BaseAt<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Activity {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Each onCreate builds a new view model, unlike MVVMHabit, which takes it from a
        // ViewModelProvider so it survives a configuration change.
        viewModel = createViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // observeForever stays registered after the activity ends, unlike MVVMHabit, which
        // observes with the activity as lifecycle owner.
        viewModel.showDialogEvent.observeForever(this::showDialog);
        viewModel.dismissDialogEvent.observeForever(v -> dismissDialog());
        initData();
        initViewObservable();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            return ((Class<VM>) type.getActualTypeArguments()[1]).getConstructor(Application.class)
                    .newInstance(getApplication());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

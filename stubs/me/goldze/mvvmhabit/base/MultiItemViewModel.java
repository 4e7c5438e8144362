// Stands in for MVVMHabit (me.goldze.mvvmhabit): MultiItemViewModel, a list item's view model.
package me.goldze.mvvmhabit.base;

/** Keeps the view model of the screen that holds the list. */
public class MultiItemViewModel<VM extends BaseViewModel<?>> {
    protected VM viewModel;

    public MultiItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}

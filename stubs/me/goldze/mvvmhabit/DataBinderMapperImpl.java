// Stands in for the MVVMHabit library's (me.goldze.mvvmhabit) generated data binding mapper, a dependency the app's mapper names.
// The app uses none of its layouts, so it maps none, like the adapters library's mapper.
package me.goldze.mvvmhabit;

public class DataBinderMapperImpl extends com.android.databinding.library.baseAdapters.DataBinderMapperImpl {
}

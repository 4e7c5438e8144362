// Stands in for MVVMHabit (me.goldze.mvvmhabit): BaseModel, the type argument of BaseViewModel.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}

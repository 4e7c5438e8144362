// Stands in for MVVMHabit (me.goldze.mvvmhabit): BindingConsumer, a command's action with its argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}

// Stands in for MVVMHabit (me.goldze.mvvmhabit): BindingCommand, what a layout's binding runs on an event.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingConsumer<T> consumer;

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /** Runs the action with the event's argument (for a click, the view). */
    public void execute(T parameter) {
        // A null action throws here, where MVVMHabit skips it.
        consumer.call(parameter);
    }
}

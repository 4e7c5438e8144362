/*
 * Keeps any value set for variable id 2 as the view model, including null, and reports every other
 * id as not handled.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/** Base of the app's bindings: each layout's variable is viewModel (BR id 2). */
public abstract class VmBinding extends ViewDataBinding {
  private Object viewModel;

  protected VmBinding(DataBindingComponent component, View root) {
    // Zero observed local fields are declared, so subclasses watch changes themselves, as
    // AtLaunchBinding does.
    super(component, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == 2) {
      viewModel = value;
      return true;
    }
    return false;
  }

  public Object getViewModel() {
    return viewModel;
  }
}

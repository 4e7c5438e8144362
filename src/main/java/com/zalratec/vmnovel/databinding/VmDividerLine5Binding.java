/*
 * Adds nothing to VmBinding: the constructor hands the component and root view straight up.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VmDividerLine5Binding extends VmBinding {
  public VmDividerLine5Binding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

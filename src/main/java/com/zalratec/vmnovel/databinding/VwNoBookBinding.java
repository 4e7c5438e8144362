/*
 * Only forwards its data binding component and root view to the VmBinding constructor.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VwNoBookBinding extends VmBinding {
  public VwNoBookBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Declares no members beyond a constructor that forwards the component and root view to VmBinding.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VwFooterBottomlineBinding extends VmBinding {
  public VwFooterBottomlineBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

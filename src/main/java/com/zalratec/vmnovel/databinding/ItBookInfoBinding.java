/*
 * Adds no views or wiring; VmBinding stores the view model for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItBookInfoBinding extends VmBinding {
  public ItBookInfoBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

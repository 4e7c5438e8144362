/*
 * Adds no views or wiring; VmBinding stores the view model for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FgMine4Binding extends VmBinding {
  public FgMine4Binding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

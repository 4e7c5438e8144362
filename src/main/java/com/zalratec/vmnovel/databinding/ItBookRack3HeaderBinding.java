/*
 * Adds no views or wiring; VmBinding keeps the view model set for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItBookRack3HeaderBinding extends VmBinding {
  public ItBookRack3HeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

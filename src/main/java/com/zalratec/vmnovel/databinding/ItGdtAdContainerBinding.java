/*
 * Adds no views or wiring; VmBinding keeps the view model set for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItGdtAdContainerBinding extends VmBinding {
  public ItGdtAdContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

/*
 * Adds no views or wiring; VmBinding keeps the view model set for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DetailMainContainerBinding extends VmBinding {
  public DetailMainContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

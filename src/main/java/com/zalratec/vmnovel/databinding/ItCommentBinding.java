/*
 * Adds no views or wiring; VmBinding stores the view model for id 2.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItCommentBinding extends VmBinding {
  public ItCommentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

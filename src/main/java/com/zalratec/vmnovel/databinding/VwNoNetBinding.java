/*
 * A VmBinding with nothing added; its constructor just passes the component and root along.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VwNoNetBinding extends VmBinding {
  public VwNoNetBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

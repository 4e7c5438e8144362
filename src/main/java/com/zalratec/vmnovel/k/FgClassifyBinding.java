package com.zalratec.vmnovel.k;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FgClassifyBinding extends VmBinding {
  public FgClassifyBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

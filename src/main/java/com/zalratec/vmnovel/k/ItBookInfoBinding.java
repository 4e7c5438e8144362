package com.zalratec.vmnovel.k;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItBookInfoBinding extends VmBinding {
  public ItBookInfoBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

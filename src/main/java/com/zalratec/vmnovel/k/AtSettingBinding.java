package com.zalratec.vmnovel.k;

import android.databinding.DataBindingComponent;
import android.view.View;

public class AtSettingBinding extends VmBinding {
  public AtSettingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

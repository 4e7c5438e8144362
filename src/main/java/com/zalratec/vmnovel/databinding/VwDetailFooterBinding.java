/*
 * A bare VmBinding subclass whose constructor passes the component and root view through
 * unchanged.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VwDetailFooterBinding extends VmBinding {
  public VwDetailFooterBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}

package com.zalratec.vmnovel.k;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.widget.ProgressView;

public class AtLaunchBinding extends VmBinding {
  public final FrameLayout splashContainer;
  public final ImageView ivAd;
  public final ProgressView progressView;

  public AtLaunchBinding(DataBindingComponent component, View root) {
    super(component, root);
    splashContainer = root.findViewById(R.id.splash_container);
    ivAd = root.findViewById(R.id.iv_ad);
    progressView = root.findViewById(R.id.progress_view);
  }
}

/*
 * Looks up five views in the layout. When a LaunchVM is set as the view model, it ties the
 * visibility of the countdown bar and of the skip text to the view model's observable fields, and
 * a tap on the skip text sets the view model's skip flag. Visibility is applied once at binding
 * time and again after each field change.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.widget.ProgressView;

public class AtLaunchBinding extends VmBinding {
  public final FrameLayout splashContainer;
  public final ImageView ivAd;
  public final ProgressView progressView;
  /** The countdown bar with the skip control, shown by the view model's vmSkipVisibility. */
  public final LinearLayout llSkip;
  /** The skip control: tvSkipVisibility shows it, a click sets skipFlag. */
  public final TextView tvSkip;

  public AtLaunchBinding(DataBindingComponent component, View root) {
    super(component, root);
    splashContainer = root.findViewById(R.id.splash_container);
    ivAd = root.findViewById(R.id.iv_ad);
    progressView = root.findViewById(R.id.progress_view);
    llSkip = root.findViewById(R.id.ll_skip);
    tvSkip = root.findViewById(R.id.tv_skip);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // The base class accepts only variable id 2, so the wiring below runs only when the view model
    // variable is set and its value is a LaunchVM; any other id returns false with nothing wired.
    boolean set = super.setVariable(variableId, value);
    if (set && value instanceof LaunchVM) {
      LaunchVM viewModel = (LaunchVM) value;
      // Each call adds a new change callback, so setting the view model again registers the
      // callbacks again.
      bindVisibility(llSkip, viewModel.getVmSkipVisibility());
      bindVisibility(tvSkip, viewModel.getTvSkipVisibility());
      tvSkip.setOnClickListener(v -> viewModel.setSkipFlag(true));
    }
    return set;
  }

  /** The view takes the field's visibility now and, on the main thread, after each change. */
  private static void bindVisibility(View view, ObservableField<Integer> field) {
    // setVisibility takes an int, so the Integer from the field is unboxed here and must not be
    // null when the view model is bound.
    view.setVisibility(field.get());
    field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // A field may change off the main thread, so the update is posted to the view; the field
        // is read again when the post runs, so the latest value wins.
        view.post(() -> view.setVisibility(field.get()));
      }
    });
  }
}

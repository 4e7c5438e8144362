/*
 * Finds four text views in the layout. When a SettingViewModel is set as the view model, it runs
 * the view model's VIP-protocol command on one of them and fills the user-id text once. Taps on
 * the user-id, version and logout views go to the view model's matching commands.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.settings.SettingViewModel;

public class AtSettingBinding extends VmBinding {
  /** The VIP-protocol entry: viewVipProtocal sets its visibility when the view model is bound. */
  public final TextView tvVipProtocal;
  /** The user-id row: its text is selfView, taps go to onUserIdClickCommand. */
  public final TextView tvUserId;
  public final TextView tvVersion;
  public final TextView tvLogout;

  public AtSettingBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvVipProtocal = root.findViewById(R.id.tv_vip_protocal);
    tvUserId = root.findViewById(R.id.tv_user_id);
    tvVersion = root.findViewById(R.id.tv_version);
    tvLogout = root.findViewById(R.id.tv_logout);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Only variable id 2 passes the base class, so nothing is wired for other ids or for values
    // that are not a SettingViewModel.
    boolean set = super.setVariable(variableId, value);
    if (set && value instanceof SettingViewModel) {
      SettingViewModel viewModel = (SettingViewModel) value;
      // The command is given the view itself and sets its state.
      viewModel.getViewVipProtocal().execute(tvVipProtocal);
      // The text is read once at binding time, and later changes to selfView are not observed
      // here.
      tvUserId.setText(viewModel.getSelfView().get());
      tvUserId.setOnClickListener(v -> viewModel.getOnUserIdClickCommand().execute(v));
      tvVersion.setOnClickListener(v -> viewModel.getOnVersionCodeClickCommand().execute(v));
      tvLogout.setOnClickListener(v -> viewModel.getOnLogoutClickCommand().execute(v));
    }
    return set;
  }
}

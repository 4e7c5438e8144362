/*
 * Asks the user to let the app install packages, and then installs an APK. On creation it shows a
 * toast and opens the system screen for unknown app sources. When the popup's window regains
 * focus, it checks the permission on Android O and above. If the permission is granted it installs
 * the stored file, and in every focused case it dismisses.
 */
package com.gg.ssp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;

import com.gg.ssp.R;
import com.gg.ssp.util.DeviceInfo;
import com.gg.ssp.util.ToastUtil;
import com.gg.ssp.ui.widget.xpopup.core.CenterPopupView;

import java.io.File;

public class SspInstallPermissionsPopup extends CenterPopupView implements View.OnClickListener {
  private File apkFile;
  private String packageName;

  public SspInstallPermissionsPopup(@NonNull Context context, File apkFile, String packageName) {
    super(context);
    this.apkFile = apkFile;
    this.packageName = packageName;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // The toast and the settings screen come up together when the popup is created, before the
    // user touches anything.
    ToastUtil.show(R.string.ssp_intall_apply_for_right_txt);
    startUnknownSourcesSettings(getContext());
    findViewById(R.id.tv_confirm).setOnClickListener(this);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.ssp_install_permissions_layout;
  }

  @Override
  public void onClick(View view) {
    dismiss();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // A focus gain, such as coming back from the settings screen, always ends the popup. Below
    // Android O no install is attempted here.
    if (hasFocus) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        boolean haveInstallPermission = getContext().getPackageManager().canRequestPackageInstalls();
        if (haveInstallPermission) {
          DeviceInfo.installApk(getContext(), apkFile, packageName);
        }
      }
      dismiss();
    }
  }

  private static void startUnknownSourcesSettings(Context context) {
    try {
      // The settings screen is opened for the host app's own package, not for the package of the
      // APK being installed.
      Uri packageURI = Uri.parse("package:" + DeviceInfo.getPackageName());
      Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}

/*
 * Gives typed access to the seven child views of one row_all_wifi row. These are an icon, a main
 * LinearLayout, a RoundedHorizontalProgressBar for strength, and TextViews for frequency, MAC
 * address, SSID and strength. inflate delegates to bind, which resolves every id before
 * constructing anything, so a returned binding has all its fields non-null. bind also works on an
 * already inflated root, so an existing row view can be bound again without inflating.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;
import com.talverel.dev.networkrefresher.customviews.RoundedHorizontalProgressBar;

public final class RowAllWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowWifiImgIcon;

  @NonNull
  public final LinearLayout rowWifiLinMain;

  /**
   * The layout must declare this custom class for this id. If it declares a plain ProgressBar
   * instead, the generic lookup result fails an implicit cast with ClassCastException.
   */
  @NonNull
  public final RoundedHorizontalProgressBar rowWifiProgressStrength;

  @NonNull
  public final TextView rowWifiTxtFrequency;

  @NonNull
  public final TextView rowWifiTxtMacAddress;

  @NonNull
  public final TextView rowWifiTxtSsid;

  @NonNull
  public final TextView rowWifiTxtStrength;

  private RowAllWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowWifiImgIcon,
      @NonNull LinearLayout rowWifiLinMain,
      @NonNull RoundedHorizontalProgressBar rowWifiProgressStrength,
      @NonNull TextView rowWifiTxtFrequency, @NonNull TextView rowWifiTxtMacAddress,
      @NonNull TextView rowWifiTxtSsid, @NonNull TextView rowWifiTxtStrength) {
    this.rootView = rootView;
    this.rowWifiImgIcon = rowWifiImgIcon;
    this.rowWifiLinMain = rowWifiLinMain;
    this.rowWifiProgressStrength = rowWifiProgressStrength;
    this.rowWifiTxtFrequency = rowWifiTxtFrequency;
    this.rowWifiTxtMacAddress = rowWifiTxtMacAddress;
    this.rowWifiTxtSsid = rowWifiTxtSsid;
    this.rowWifiTxtStrength = rowWifiTxtStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, which leaves placement of the row to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the row. parent is still passed so that the
    // row's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.row_all_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A null at any step ends the chain, so the later ids are never searched once one view is
      // missing.
      id = R.id.row_wifi_img_icon;
      ImageView rowWifiImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiImgIcon == null) {
        break missingId;
      }

      id = R.id.row_wifi_lin_main;
      LinearLayout rowWifiLinMain = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiLinMain == null) {
        break missingId;
      }

      id = R.id.row_wifi_progress_strength;
      RoundedHorizontalProgressBar rowWifiProgressStrength =
          ViewBindings.findChildViewById(rootView, id);
      if (rowWifiProgressStrength == null) {
        break missingId;
      }

      id = R.id.row_wifi_txt_frequency;
      TextView rowWifiTxtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiTxtFrequency == null) {
        break missingId;
      }

      id = R.id.row_wifi_txt_mac_address;
      TextView rowWifiTxtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiTxtMacAddress == null) {
        break missingId;
      }

      id = R.id.row_wifi_txt_ssid;
      TextView rowWifiTxtSsid = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiTxtSsid == null) {
        break missingId;
      }

      id = R.id.row_wifi_txt_strength;
      TextView rowWifiTxtStrength = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiTxtStrength == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new RowAllWifiBinding((LinearLayout) rootView, rowWifiImgIcon, rowWifiLinMain,
          rowWifiProgressStrength, rowWifiTxtFrequency, rowWifiTxtMacAddress, rowWifiTxtSsid,
          rowWifiTxtStrength);
    }
    // Only the first missing view in the order above is reported, with a package-qualified name
    // such as com.talverel.dev.networkrefresher:id/row_wifi_txt_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a resource error, so callers that handle a
    // bad row layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

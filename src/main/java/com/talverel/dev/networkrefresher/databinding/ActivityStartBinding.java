/*
 * Binds the start screen's layout to an object with typed references to its RelativeLayout root
 * and 27 descendant views: image views, one button, two cards, two plain views, text views and
 * nested relative layouts. Both inflate overloads build the tree and hand its root to bind, which
 * looks up every view by id in alphabetical id order and calls the constructor only when all 27
 * are found, throwing otherwise. All fields are final and set once, so a binding keeps the views
 * that were in the tree when it was bound, even if the tree changes later.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields give callers direct access with no getters; each holds the view found
   * under the id of the same name in snake case, e.g. img_ad_free for imgAdFree.
   */
  @NonNull
  public final ImageView imgAdFree;

  @NonNull
  public final ImageView imgNetwork;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final RelativeLayout networkRl;

  @NonNull
  public final Button startBtnWifiList;

  /**
   * Both cards must be androidx CardView instances in the layout; a card of any other class under
   * these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView startCardChangeMobileData;

  @NonNull
  public final CardView startCardChangeWifi;

  /**
   * Typed as plain View, as is startHr2, so any widget class under these ids binds without a cast
   * failure.
   */
  @NonNull
  public final View startHr1;

  @NonNull
  public final View startHr2;

  @NonNull
  public final ImageView startImgAppIcon;

  @NonNull
  public final TextView startLblAvailableWifi;

  @NonNull
  public final TextView startLblConnectedWifi;

  @NonNull
  public final TextView startLblSim1;

  @NonNull
  public final TextView startLblSim2;

  @NonNull
  public final RelativeLayout startRelAvailableWifi;

  @NonNull
  public final RelativeLayout startRelChangeTools;

  @NonNull
  public final RelativeLayout startRelConnectedWifi;

  @NonNull
  public final RelativeLayout startRelHeader;

  @NonNull
  public final RelativeLayout startRelNetworkTools;

  @NonNull
  public final RelativeLayout startRelSettings;

  @NonNull
  public final RelativeLayout startRelSim1;

  @NonNull
  public final RelativeLayout startRelSim2;

  @NonNull
  public final TextView startTxtSim1;

  @NonNull
  public final TextView startTxtSim2;

  @NonNull
  public final TextView startTxtWifiCount;

  @NonNull
  public final TextView startTxtWifiName;

  @NonNull
  public final RelativeLayout wifiRl;

  /**
   * Parameters follow the field order and bind is the only caller; many neighbours share a type,
   * such as four TextView labels in a row, so swapping two in a change would still compile and put
   * the wrong view in a field.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdFree,
      @NonNull ImageView imgNetwork, @NonNull ImageView imgWifi,
      @NonNull RelativeLayout networkRl, @NonNull Button startBtnWifiList,
      @NonNull CardView startCardChangeMobileData, @NonNull CardView startCardChangeWifi,
      @NonNull View startHr1, @NonNull View startHr2, @NonNull ImageView startImgAppIcon,
      @NonNull TextView startLblAvailableWifi, @NonNull TextView startLblConnectedWifi,
      @NonNull TextView startLblSim1, @NonNull TextView startLblSim2,
      @NonNull RelativeLayout startRelAvailableWifi, @NonNull RelativeLayout startRelChangeTools,
      @NonNull RelativeLayout startRelConnectedWifi, @NonNull RelativeLayout startRelHeader,
      @NonNull RelativeLayout startRelNetworkTools, @NonNull RelativeLayout startRelSettings,
      @NonNull RelativeLayout startRelSim1, @NonNull RelativeLayout startRelSim2,
      @NonNull TextView startTxtSim1, @NonNull TextView startTxtSim2,
      @NonNull TextView startTxtWifiCount, @NonNull TextView startTxtWifiName,
      @NonNull RelativeLayout wifiRl) {
    // Stores references only; no view is modified or listened to here.
    this.rootView = rootView;
    this.imgAdFree = imgAdFree;
    this.imgNetwork = imgNetwork;
    this.imgWifi = imgWifi;
    this.networkRl = networkRl;
    this.startBtnWifiList = startBtnWifiList;
    this.startCardChangeMobileData = startCardChangeMobileData;
    this.startCardChangeWifi = startCardChangeWifi;
    this.startHr1 = startHr1;
    this.startHr2 = startHr2;
    this.startImgAppIcon = startImgAppIcon;
    this.startLblAvailableWifi = startLblAvailableWifi;
    this.startLblConnectedWifi = startLblConnectedWifi;
    this.startLblSim1 = startLblSim1;
    this.startLblSim2 = startLblSim2;
    this.startRelAvailableWifi = startRelAvailableWifi;
    this.startRelChangeTools = startRelChangeTools;
    this.startRelConnectedWifi = startRelConnectedWifi;
    this.startRelHeader = startRelHeader;
    this.startRelNetworkTools = startRelNetworkTools;
    this.startRelSettings = startRelSettings;
    this.startRelSim1 = startRelSim1;
    this.startRelSim2 = startRelSim2;
    this.startTxtSim1 = startTxtSim1;
    this.startTxtSim2 = startTxtSim2;
    this.startTxtWifiCount = startTxtWifiCount;
    this.startTxtWifiName = startTxtWifiName;
    this.wifiRl = wifiRl;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so RelativeLayout methods can be
   * called on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout params and stays
    // detached until the caller adds it, e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false makes the inflater return the new root instead
    // of the parent, which bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means, as long as it is a RelativeLayout whose
   * descendants carry all 27 ids; no binding is built until every lookup has succeeded.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_ad_free;
      // findChildViewById searches the root's descendants but not the root itself; the assignment
      // casts the result to the local's type, so a view with the right id and wrong class throws
      // ClassCastException rather than the missing-view error.
      ImageView imgAdFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdFree == null) {
        break missingId;
      }

      id = R.id.img_network;
      ImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNetwork == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.network_rl;
      RelativeLayout networkRl = ViewBindings.findChildViewById(rootView, id);
      if (networkRl == null) {
        break missingId;
      }

      // No lookup here depends on an earlier one, so the order of checks only decides which id an
      // error names.
      id = R.id.start_btn_wifi_list;
      Button startBtnWifiList = ViewBindings.findChildViewById(rootView, id);
      if (startBtnWifiList == null) {
        break missingId;
      }

      id = R.id.start_card_change_mobile_data;
      CardView startCardChangeMobileData = ViewBindings.findChildViewById(rootView, id);
      if (startCardChangeMobileData == null) {
        break missingId;
      }

      id = R.id.start_card_change_wifi;
      CardView startCardChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (startCardChangeWifi == null) {
        break missingId;
      }

      id = R.id.start_hr_1;
      // A plain View local accepts any class, so for this id and start_hr_2 only absence can fail.
      View startHr1 = ViewBindings.findChildViewById(rootView, id);
      if (startHr1 == null) {
        break missingId;
      }

      id = R.id.start_hr_2;
      View startHr2 = ViewBindings.findChildViewById(rootView, id);
      if (startHr2 == null) {
        break missingId;
      }

      id = R.id.start_img_app_icon;
      ImageView startImgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (startImgAppIcon == null) {
        break missingId;
      }

      id = R.id.start_lbl_available_wifi;
      TextView startLblAvailableWifi = ViewBindings.findChildViewById(rootView, id);
      if (startLblAvailableWifi == null) {
        break missingId;
      }

      id = R.id.start_lbl_connected_wifi;
      TextView startLblConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (startLblConnectedWifi == null) {
        break missingId;
      }

      id = R.id.start_lbl_sim_1;
      TextView startLblSim1 = ViewBindings.findChildViewById(rootView, id);
      if (startLblSim1 == null) {
        break missingId;
      }

      id = R.id.start_lbl_sim_2;
      TextView startLblSim2 = ViewBindings.findChildViewById(rootView, id);
      if (startLblSim2 == null) {
        break missingId;
      }

      id = R.id.start_rel_available_wifi;
      RelativeLayout startRelAvailableWifi = ViewBindings.findChildViewById(rootView, id);
      if (startRelAvailableWifi == null) {
        break missingId;
      }

      id = R.id.start_rel_change_tools;
      RelativeLayout startRelChangeTools = ViewBindings.findChildViewById(rootView, id);
      if (startRelChangeTools == null) {
        break missingId;
      }

      id = R.id.start_rel_connected_wifi;
      RelativeLayout startRelConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (startRelConnectedWifi == null) {
        break missingId;
      }

      id = R.id.start_rel_header;
      RelativeLayout startRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (startRelHeader == null) {
        break missingId;
      }

      id = R.id.start_rel_network_tools;
      RelativeLayout startRelNetworkTools = ViewBindings.findChildViewById(rootView, id);
      if (startRelNetworkTools == null) {
        break missingId;
      }

      id = R.id.start_rel_settings;
      RelativeLayout startRelSettings = ViewBindings.findChildViewById(rootView, id);
      if (startRelSettings == null) {
        break missingId;
      }

      id = R.id.start_rel_sim_1;
      RelativeLayout startRelSim1 = ViewBindings.findChildViewById(rootView, id);
      if (startRelSim1 == null) {
        break missingId;
      }

      id = R.id.start_rel_sim_2;
      RelativeLayout startRelSim2 = ViewBindings.findChildViewById(rootView, id);
      if (startRelSim2 == null) {
        break missingId;
      }

      id = R.id.start_txt_sim_1;
      TextView startTxtSim1 = ViewBindings.findChildViewById(rootView, id);
      if (startTxtSim1 == null) {
        break missingId;
      }

      id = R.id.start_txt_sim_2;
      TextView startTxtSim2 = ViewBindings.findChildViewById(rootView, id);
      if (startTxtSim2 == null) {
        break missingId;
      }

      id = R.id.start_txt_wifi_count;
      TextView startTxtWifiCount = ViewBindings.findChildViewById(rootView, id);
      if (startTxtWifiCount == null) {
        break missingId;
      }

      id = R.id.start_txt_wifi_name;
      TextView startTxtWifiName = ViewBindings.findChildViewById(rootView, id);
      if (startTxtWifiName == null) {
        break missingId;
      }

      // Last check: past this point all 27 locals are non-null.
      id = R.id.wifi_rl;
      RelativeLayout wifiRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiRl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, after all child
      // lookups have passed.
      return new ActivityStartBinding((RelativeLayout) rootView, imgAdFree, imgNetwork, imgWifi,
          networkRl, startBtnWifiList, startCardChangeMobileData, startCardChangeWifi, startHr1,
          startHr2, startImgAppIcon, startLblAvailableWifi, startLblConnectedWifi, startLblSim1,
          startLblSim2, startRelAvailableWifi, startRelChangeTools, startRelConnectedWifi,
          startRelHeader, startRelNetworkTools, startRelSettings, startRelSim1, startRelSim2,
          startTxtSim1, startTxtSim2, startTxtWifiCount, startTxtWifiName, wifiRl);
    }
    // id still holds the id that failed, so only the first missing view in alphabetical order is
    // reported: with start_hr_2 and wifi_rl both absent, the message names start_hr_2, and wifi_rl
    // only appears once start_hr_2 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

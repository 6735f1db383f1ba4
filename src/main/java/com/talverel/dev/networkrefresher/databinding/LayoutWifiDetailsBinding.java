/*
 * Binds the views of the layout_wifi_details resource to typed fields, following the same path as
 * the SIM binding: either inflate method inflates the layout and ends in bind, and bind can also
 * take an already inflated view. bind looks up 20 child views by id in a fixed order and builds
 * the binding only when all are present. Otherwise it throws, naming the first missing id. Nothing
 * is mutable after construction.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

/**
 * The name groups differ in size: five Lbl fields, six Rel fields (the Lbl names plus Name) and
 * eight Txt fields (the Rel names plus Issecure and Strength). There is also the RelativeLayout
 * sim1detailMainLayout.
 */
public final class LayoutWifiDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to RelativeLayout, so
   * this field only ever holds a view that passed that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This name keeps the sim1detail prefix while every other child uses wifiDetail. bind looks it
   * up under sim1detail_main_layout, so that id must exist in this layout for binding to succeed.
   */
  @NonNull
  public final RelativeLayout sim1detailMainLayout;

  @NonNull
  public final TextView wifiDetailLblBssid;

  @NonNull
  public final TextView wifiDetailLblIpAddress;

  @NonNull
  public final TextView wifiDetailLblLinkSpeed;

  @NonNull
  public final TextView wifiDetailLblMacAddress;

  @NonNull
  public final TextView wifiDetailLblRssi;

  @NonNull
  public final RelativeLayout wifiDetailRelBssid;

  @NonNull
  public final RelativeLayout wifiDetailRelIpAddress;

  @NonNull
  public final RelativeLayout wifiDetailRelLinkSpeed;

  @NonNull
  public final RelativeLayout wifiDetailRelMacAddress;

  @NonNull
  public final RelativeLayout wifiDetailRelName;

  @NonNull
  public final RelativeLayout wifiDetailRelRssi;

  @NonNull
  public final TextView wifiDetailTxtBssid;

  @NonNull
  public final TextView wifiDetailTxtIpAddress;

  /**
   * A Txt field without matching Lbl or Rel fields, like wifiDetailTxtStrength. Both are still
   * required by bind and fail binding if absent.
   */
  @NonNull
  public final TextView wifiDetailTxtIssecure;

  @NonNull
  public final TextView wifiDetailTxtLinkSpeed;

  @NonNull
  public final TextView wifiDetailTxtMacAddress;

  @NonNull
  public final TextView wifiDetailTxtName;

  @NonNull
  public final TextView wifiDetailTxtRssi;

  @NonNull
  public final TextView wifiDetailTxtStrength;

  /**
   * Private, so the only way in is through bind with checked non-null views. Its 20 view
   * parameters follow the same order bind passes them, and same-typed neighbours could be swapped
   * without a compile error.
   */
  private LayoutWifiDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sim1detailMainLayout, @NonNull TextView wifiDetailLblBssid,
      @NonNull TextView wifiDetailLblIpAddress, @NonNull TextView wifiDetailLblLinkSpeed,
      @NonNull TextView wifiDetailLblMacAddress, @NonNull TextView wifiDetailLblRssi,
      @NonNull RelativeLayout wifiDetailRelBssid, @NonNull RelativeLayout wifiDetailRelIpAddress,
      @NonNull RelativeLayout wifiDetailRelLinkSpeed, @NonNull RelativeLayout wifiDetailRelMacAddress,
      @NonNull RelativeLayout wifiDetailRelName, @NonNull RelativeLayout wifiDetailRelRssi,
      @NonNull TextView wifiDetailTxtBssid, @NonNull TextView wifiDetailTxtIpAddress,
      @NonNull TextView wifiDetailTxtIssecure, @NonNull TextView wifiDetailTxtLinkSpeed,
      @NonNull TextView wifiDetailTxtMacAddress, @NonNull TextView wifiDetailTxtName,
      @NonNull TextView wifiDetailTxtRssi, @NonNull TextView wifiDetailTxtStrength) {
    this.rootView = rootView;
    this.sim1detailMainLayout = sim1detailMainLayout;
    this.wifiDetailLblBssid = wifiDetailLblBssid;
    this.wifiDetailLblIpAddress = wifiDetailLblIpAddress;
    this.wifiDetailLblLinkSpeed = wifiDetailLblLinkSpeed;
    this.wifiDetailLblMacAddress = wifiDetailLblMacAddress;
    this.wifiDetailLblRssi = wifiDetailLblRssi;
    this.wifiDetailRelBssid = wifiDetailRelBssid;
    this.wifiDetailRelIpAddress = wifiDetailRelIpAddress;
    this.wifiDetailRelLinkSpeed = wifiDetailRelLinkSpeed;
    this.wifiDetailRelMacAddress = wifiDetailRelMacAddress;
    this.wifiDetailRelName = wifiDetailRelName;
    this.wifiDetailRelRssi = wifiDetailRelRssi;
    this.wifiDetailTxtBssid = wifiDetailTxtBssid;
    this.wifiDetailTxtIpAddress = wifiDetailTxtIpAddress;
    this.wifiDetailTxtIssecure = wifiDetailTxtIssecure;
    this.wifiDetailTxtLinkSpeed = wifiDetailTxtLinkSpeed;
    this.wifiDetailTxtMacAddress = wifiDetailTxtMacAddress;
    this.wifiDetailTxtName = wifiDetailTxtName;
    this.wifiDetailTxtRssi = wifiDetailTxtRssi;
    this.wifiDetailTxtStrength = wifiDetailTxtStrength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static LayoutWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not parent; parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_wifi_details, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent when bind runs, so a missing view throws after the
    // hierarchy was changed.
    return bind(root);
  }

  /**
   * Accepts views inflated elsewhere as long as they hold all 20 ids. A root that is not a
   * RelativeLayout fails with ClassCastException only at the final construction step.
   */
  @NonNull
  public static LayoutWifiDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving the block by break skips the return, so the code after the block is reached only
    // when a lookup failed.
    missingId: {
      // id is set before each lookup, so at a break it names the view just searched.
      // sim1detail_main_layout is searched first, so a layout missing both it and any wifi_detail
      // view reports only sim1detail_main_layout.
      id = R.id.sim1detail_main_layout;
      RelativeLayout sim1detailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailMainLayout == null) {
        break missingId;
      }

      id = R.id.wifi_detail_lbl_bssid;
      TextView wifiDetailLblBssid = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailLblBssid == null) {
        break missingId;
      }

      id = R.id.wifi_detail_lbl_ip_address;
      TextView wifiDetailLblIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailLblIpAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_lbl_link_speed;
      TextView wifiDetailLblLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailLblLinkSpeed == null) {
        break missingId;
      }

      id = R.id.wifi_detail_lbl_mac_address;
      TextView wifiDetailLblMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailLblMacAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_lbl_rssi;
      TextView wifiDetailLblRssi = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailLblRssi == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_bssid;
      RelativeLayout wifiDetailRelBssid = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelBssid == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_ip_address;
      RelativeLayout wifiDetailRelIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelIpAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_link_speed;
      RelativeLayout wifiDetailRelLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelLinkSpeed == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_mac_address;
      RelativeLayout wifiDetailRelMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelMacAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_name;
      RelativeLayout wifiDetailRelName = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelName == null) {
        break missingId;
      }

      id = R.id.wifi_detail_rel_rssi;
      RelativeLayout wifiDetailRelRssi = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailRelRssi == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_bssid;
      TextView wifiDetailTxtBssid = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtBssid == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_ip_address;
      TextView wifiDetailTxtIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtIpAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_issecure;
      TextView wifiDetailTxtIssecure = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtIssecure == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_link_speed;
      TextView wifiDetailTxtLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtLinkSpeed == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_mac_address;
      TextView wifiDetailTxtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtMacAddress == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_name;
      TextView wifiDetailTxtName = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtName == null) {
        break missingId;
      }

      id = R.id.wifi_detail_txt_rssi;
      TextView wifiDetailTxtRssi = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtRssi == null) {
        break missingId;
      }

      // Last of the 20 lookups; a layout lacking only wifi_detail_txt_strength runs all 19 earlier
      // lookups before failing here.
      id = R.id.wifi_detail_txt_strength;
      TextView wifiDetailTxtStrength = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetailTxtStrength == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter order exactly.
      return new LayoutWifiDetailsBinding((RelativeLayout) rootView, sim1detailMainLayout,
          wifiDetailLblBssid, wifiDetailLblIpAddress, wifiDetailLblLinkSpeed, wifiDetailLblMacAddress,
          wifiDetailLblRssi, wifiDetailRelBssid, wifiDetailRelIpAddress, wifiDetailRelLinkSpeed,
          wifiDetailRelMacAddress, wifiDetailRelName, wifiDetailRelRssi, wifiDetailTxtBssid,
          wifiDetailTxtIpAddress, wifiDetailTxtIssecure, wifiDetailTxtLinkSpeed,
          wifiDetailTxtMacAddress, wifiDetailTxtName, wifiDetailTxtRssi, wifiDetailTxtStrength);
    }
    // getResourceName gives the full name package:id/entry, so a missing wifi_detail_txt_rssi
    // yields a message ending in id/wifi_detail_txt_rssi.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null to keep the @NonNull result true; binding either yields
    // every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the SIM 1 details layout: it holds typed references to its root RelativeLayout and 25
 * child views, namely 8 label TextViews, the main layout, 8 row layouts and 8 value TextViews.
 * inflate always goes through bind, which looks up each child by id in a fixed order and stops at
 * the first id it cannot find, throwing a NullPointerException that names that id. Once built, a
 * binding is never changed, and the activity writes SIM values into its Txt views.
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

public final class LayoutSim1DetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The label TextViews, one per detail row, in the same row order as the Txt value fields below.
   */
  @NonNull
  public final TextView sim1detailLblCountry;

  @NonNull
  public final TextView sim1detailLblDataRoaming;

  @NonNull
  public final TextView sim1detailLblImei;

  @NonNull
  public final TextView sim1detailLblNetworkOperatorCode;

  @NonNull
  public final TextView sim1detailLblNetworkType;

  @NonNull
  public final TextView sim1detailLblOperatorName;

  @NonNull
  public final TextView sim1detailLblSerialNo;

  @NonNull
  public final TextView sim1detailLblSignalStrength;

  /**
   * Main container of the detail panel.
   */
  @NonNull
  public final RelativeLayout sim1detailMainLayout;

  /**
   * Row containers, one per detail; each row holds a label and its value.
   */
  @NonNull
  public final RelativeLayout sim1detailRelCountry;

  @NonNull
  public final RelativeLayout sim1detailRelDataRoaming;

  @NonNull
  public final RelativeLayout sim1detailRelImei;

  @NonNull
  public final RelativeLayout sim1detailRelNetworkOperatorCode;

  @NonNull
  public final RelativeLayout sim1detailRelNetworkType;

  @NonNull
  public final RelativeLayout sim1detailRelOperatorName;

  @NonNull
  public final RelativeLayout sim1detailRelSerialNo;

  @NonNull
  public final RelativeLayout sim1detailRelSignalStrength;

  /**
   * Value TextViews that WiFiAndSIMInfoActivity fills; its SIMValue case numbers follow its own
   * array order, not the order of these fields.
   */
  @NonNull
  public final TextView sim1detailTxtCountry;

  @NonNull
  public final TextView sim1detailTxtDataRoaming;

  @NonNull
  public final TextView sim1detailTxtImei;

  @NonNull
  public final TextView sim1detailTxtNetworkOperatorCode;

  @NonNull
  public final TextView sim1detailTxtNetworkType;

  @NonNull
  public final TextView sim1detailTxtOperatorName;

  @NonNull
  public final TextView sim1detailTxtSerialNo;

  @NonNull
  public final TextView sim1detailTxtSignalStrength;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutSim1DetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sim1detailLblCountry, @NonNull TextView sim1detailLblDataRoaming,
      @NonNull TextView sim1detailLblImei, @NonNull TextView sim1detailLblNetworkOperatorCode,
      @NonNull TextView sim1detailLblNetworkType, @NonNull TextView sim1detailLblOperatorName,
      @NonNull TextView sim1detailLblSerialNo, @NonNull TextView sim1detailLblSignalStrength,
      @NonNull RelativeLayout sim1detailMainLayout, @NonNull RelativeLayout sim1detailRelCountry,
      @NonNull RelativeLayout sim1detailRelDataRoaming, @NonNull RelativeLayout sim1detailRelImei,
      @NonNull RelativeLayout sim1detailRelNetworkOperatorCode,
      @NonNull RelativeLayout sim1detailRelNetworkType, @NonNull RelativeLayout sim1detailRelOperatorName,
      @NonNull RelativeLayout sim1detailRelSerialNo, @NonNull RelativeLayout sim1detailRelSignalStrength,
      @NonNull TextView sim1detailTxtCountry, @NonNull TextView sim1detailTxtDataRoaming,
      @NonNull TextView sim1detailTxtImei, @NonNull TextView sim1detailTxtNetworkOperatorCode,
      @NonNull TextView sim1detailTxtNetworkType, @NonNull TextView sim1detailTxtOperatorName,
      @NonNull TextView sim1detailTxtSerialNo, @NonNull TextView sim1detailTxtSignalStrength) {
    // Every field is assigned once here and is final, so a binding always refers to the same
    // views.
    this.rootView = rootView;
    this.sim1detailLblCountry = sim1detailLblCountry;
    this.sim1detailLblDataRoaming = sim1detailLblDataRoaming;
    this.sim1detailLblImei = sim1detailLblImei;
    this.sim1detailLblNetworkOperatorCode = sim1detailLblNetworkOperatorCode;
    this.sim1detailLblNetworkType = sim1detailLblNetworkType;
    this.sim1detailLblOperatorName = sim1detailLblOperatorName;
    this.sim1detailLblSerialNo = sim1detailLblSerialNo;
    this.sim1detailLblSignalStrength = sim1detailLblSignalStrength;
    this.sim1detailMainLayout = sim1detailMainLayout;
    this.sim1detailRelCountry = sim1detailRelCountry;
    this.sim1detailRelDataRoaming = sim1detailRelDataRoaming;
    this.sim1detailRelImei = sim1detailRelImei;
    this.sim1detailRelNetworkOperatorCode = sim1detailRelNetworkOperatorCode;
    this.sim1detailRelNetworkType = sim1detailRelNetworkType;
    this.sim1detailRelOperatorName = sim1detailRelOperatorName;
    this.sim1detailRelSerialNo = sim1detailRelSerialNo;
    this.sim1detailRelSignalStrength = sim1detailRelSignalStrength;
    this.sim1detailTxtCountry = sim1detailTxtCountry;
    this.sim1detailTxtDataRoaming = sim1detailTxtDataRoaming;
    this.sim1detailTxtImei = sim1detailTxtImei;
    this.sim1detailTxtNetworkOperatorCode = sim1detailTxtNetworkOperatorCode;
    this.sim1detailTxtNetworkType = sim1detailTxtNetworkType;
    this.sim1detailTxtOperatorName = sim1detailTxtOperatorName;
    this.sim1detailTxtSerialNo = sim1detailTxtSerialNo;
    this.sim1detailTxtSignalStrength = sim1detailTxtSignalStrength;
  }

  /**
   * The same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters from the XML root take no effect.
   */
  @NonNull
  public static LayoutSim1DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added to it.
   */
  @NonNull
  public static LayoutSim1DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_sim1_details, parent, false);
    // Adds the root to the parent only when asked, after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation of every child happen in bind.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; each child is searched for in the views under it.
   */
  @NonNull
  public static LayoutSim1DetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      // The first lookup; the checks that follow stop at the first id with no matching view.
      id = R.id.sim1detail_lbl_country;
      TextView sim1detailLblCountry = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblCountry == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_data_roaming;
      TextView sim1detailLblDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_imei;
      TextView sim1detailLblImei = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblImei == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_network_operator_code;
      TextView sim1detailLblNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_network_type;
      TextView sim1detailLblNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblNetworkType == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_operator_name;
      TextView sim1detailLblOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblOperatorName == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_serial_no;
      TextView sim1detailLblSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblSerialNo == null) {
        break missingId;
      }

      id = R.id.sim1detail_lbl_signal_strength;
      TextView sim1detailLblSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailLblSignalStrength == null) {
        break missingId;
      }

      // Same lookup pattern for the main layout and then the eight row layouts.
      id = R.id.sim1detail_main_layout;
      RelativeLayout sim1detailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailMainLayout == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_country;
      RelativeLayout sim1detailRelCountry = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelCountry == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_data_roaming;
      RelativeLayout sim1detailRelDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_imei;
      RelativeLayout sim1detailRelImei = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelImei == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_network_operator_code;
      RelativeLayout sim1detailRelNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_network_type;
      RelativeLayout sim1detailRelNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelNetworkType == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_operator_name;
      RelativeLayout sim1detailRelOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelOperatorName == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_serial_no;
      RelativeLayout sim1detailRelSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelSerialNo == null) {
        break missingId;
      }

      id = R.id.sim1detail_rel_signal_strength;
      RelativeLayout sim1detailRelSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailRelSignalStrength == null) {
        break missingId;
      }

      // Value TextViews are checked last, in the same pattern.
      id = R.id.sim1detail_txt_country;
      TextView sim1detailTxtCountry = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtCountry == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_data_roaming;
      TextView sim1detailTxtDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_imei;
      TextView sim1detailTxtImei = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtImei == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_network_operator_code;
      TextView sim1detailTxtNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_network_type;
      TextView sim1detailTxtNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtNetworkType == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_operator_name;
      TextView sim1detailTxtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtOperatorName == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_serial_no;
      TextView sim1detailTxtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtSerialNo == null) {
        break missingId;
      }

      id = R.id.sim1detail_txt_signal_strength;
      TextView sim1detailTxtSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim1detailTxtSignalStrength == null) {
        break missingId;
      }

      // Runs only when all 25 lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new LayoutSim1DetailsBinding((RelativeLayout) rootView, sim1detailLblCountry,
          sim1detailLblDataRoaming, sim1detailLblImei, sim1detailLblNetworkOperatorCode,
          sim1detailLblNetworkType, sim1detailLblOperatorName, sim1detailLblSerialNo,
          sim1detailLblSignalStrength, sim1detailMainLayout, sim1detailRelCountry,
          sim1detailRelDataRoaming, sim1detailRelImei, sim1detailRelNetworkOperatorCode,
          sim1detailRelNetworkType, sim1detailRelOperatorName, sim1detailRelSerialNo,
          sim1detailRelSignalStrength, sim1detailTxtCountry, sim1detailTxtDataRoaming,
          sim1detailTxtImei, sim1detailTxtNetworkOperatorCode, sim1detailTxtNetworkType,
          sim1detailTxtOperatorName, sim1detailTxtSerialNo, sim1detailTxtSignalStrength);
    }
    // Resolves the id to its resource name, such as the form package:id/sim1detail_txt_imei, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout_sim2_details resource to typed fields, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind resolves 25 child views by id in a fixed order. Only when every one is found does it pass
 * them, with the root, to the private constructor; the first absent id aborts the whole binding
 * with an exception naming that id. The resulting object never changes its references.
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
 * The fields fall into three name groups, Lbl, Rel and Txt. Each group covers the same eight names
 * (Country, DataRoaming, Imei, NetworkOperatorCode, NetworkType, OperatorName, SerialNo,
 * SignalStrength), plus one extra RelativeLayout, sim2detailMainLayout.
 */
public final class LayoutSim2DetailsBinding implements ViewBinding {
  /**
   * This is the same view that bind received. bind casts it to RelativeLayout, so the field is
   * only ever set when that cast succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field, this is final and set once by the constructor from a lookup in
   * bind that was checked to be non-null, so callers may use it without a null check.
   */
  @NonNull
  public final TextView sim2detailLblCountry;

  @NonNull
  public final TextView sim2detailLblDataRoaming;

  @NonNull
  public final TextView sim2detailLblImei;

  @NonNull
  public final TextView sim2detailLblNetworkOperatorCode;

  @NonNull
  public final TextView sim2detailLblNetworkType;

  @NonNull
  public final TextView sim2detailLblOperatorName;

  @NonNull
  public final TextView sim2detailLblSerialNo;

  @NonNull
  public final TextView sim2detailLblSignalStrength;

  /**
   * This is looked up by its own id in bind, just like the other children, so a layout without a
   * view carrying sim2detail_main_layout fails binding.
   */
  @NonNull
  public final RelativeLayout sim2detailMainLayout;

  @NonNull
  public final RelativeLayout sim2detailRelCountry;

  @NonNull
  public final RelativeLayout sim2detailRelDataRoaming;

  @NonNull
  public final RelativeLayout sim2detailRelImei;

  @NonNull
  public final RelativeLayout sim2detailRelNetworkOperatorCode;

  @NonNull
  public final RelativeLayout sim2detailRelNetworkType;

  @NonNull
  public final RelativeLayout sim2detailRelOperatorName;

  @NonNull
  public final RelativeLayout sim2detailRelSerialNo;

  @NonNull
  public final RelativeLayout sim2detailRelSignalStrength;

  @NonNull
  public final TextView sim2detailTxtCountry;

  @NonNull
  public final TextView sim2detailTxtDataRoaming;

  @NonNull
  public final TextView sim2detailTxtImei;

  @NonNull
  public final TextView sim2detailTxtNetworkOperatorCode;

  @NonNull
  public final TextView sim2detailTxtNetworkType;

  @NonNull
  public final TextView sim2detailTxtOperatorName;

  @NonNull
  public final TextView sim2detailTxtSerialNo;

  @NonNull
  public final TextView sim2detailTxtSignalStrength;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null. The parameter order must match the argument list bind passes: all TextView and
   * all RelativeLayout arguments share a type, so a swap would compile unnoticed.
   */
  private LayoutSim2DetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sim2detailLblCountry, @NonNull TextView sim2detailLblDataRoaming,
      @NonNull TextView sim2detailLblImei, @NonNull TextView sim2detailLblNetworkOperatorCode,
      @NonNull TextView sim2detailLblNetworkType, @NonNull TextView sim2detailLblOperatorName,
      @NonNull TextView sim2detailLblSerialNo, @NonNull TextView sim2detailLblSignalStrength,
      @NonNull RelativeLayout sim2detailMainLayout, @NonNull RelativeLayout sim2detailRelCountry,
      @NonNull RelativeLayout sim2detailRelDataRoaming, @NonNull RelativeLayout sim2detailRelImei,
      @NonNull RelativeLayout sim2detailRelNetworkOperatorCode,
      @NonNull RelativeLayout sim2detailRelNetworkType, @NonNull RelativeLayout sim2detailRelOperatorName,
      @NonNull RelativeLayout sim2detailRelSerialNo, @NonNull RelativeLayout sim2detailRelSignalStrength,
      @NonNull TextView sim2detailTxtCountry, @NonNull TextView sim2detailTxtDataRoaming,
      @NonNull TextView sim2detailTxtImei, @NonNull TextView sim2detailTxtNetworkOperatorCode,
      @NonNull TextView sim2detailTxtNetworkType, @NonNull TextView sim2detailTxtOperatorName,
      @NonNull TextView sim2detailTxtSerialNo, @NonNull TextView sim2detailTxtSignalStrength) {
    this.rootView = rootView;
    this.sim2detailLblCountry = sim2detailLblCountry;
    this.sim2detailLblDataRoaming = sim2detailLblDataRoaming;
    this.sim2detailLblImei = sim2detailLblImei;
    this.sim2detailLblNetworkOperatorCode = sim2detailLblNetworkOperatorCode;
    this.sim2detailLblNetworkType = sim2detailLblNetworkType;
    this.sim2detailLblOperatorName = sim2detailLblOperatorName;
    this.sim2detailLblSerialNo = sim2detailLblSerialNo;
    this.sim2detailLblSignalStrength = sim2detailLblSignalStrength;
    this.sim2detailMainLayout = sim2detailMainLayout;
    this.sim2detailRelCountry = sim2detailRelCountry;
    this.sim2detailRelDataRoaming = sim2detailRelDataRoaming;
    this.sim2detailRelImei = sim2detailRelImei;
    this.sim2detailRelNetworkOperatorCode = sim2detailRelNetworkOperatorCode;
    this.sim2detailRelNetworkType = sim2detailRelNetworkType;
    this.sim2detailRelOperatorName = sim2detailRelOperatorName;
    this.sim2detailRelSerialNo = sim2detailRelSerialNo;
    this.sim2detailRelSignalStrength = sim2detailRelSignalStrength;
    this.sim2detailTxtCountry = sim2detailTxtCountry;
    this.sim2detailTxtDataRoaming = sim2detailTxtDataRoaming;
    this.sim2detailTxtImei = sim2detailTxtImei;
    this.sim2detailTxtNetworkOperatorCode = sim2detailTxtNetworkOperatorCode;
    this.sim2detailTxtNetworkType = sim2detailTxtNetworkType;
    this.sim2detailTxtOperatorName = sim2detailTxtOperatorName;
    this.sim2detailTxtSerialNo = sim2detailTxtSerialNo;
    this.sim2detailTxtSignalStrength = sim2detailTxtSignalStrength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same object bind was given, so repeated calls yield one
    // instance.
    return rootView;
  }

  @NonNull
  public static LayoutSim2DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached view tree
    // whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSim2DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because inflate would
    // otherwise return the parent instead of the layout root. The parent is still passed so the
    // root gets layout params generated by it.
    View root = inflater.inflate(R.layout.layout_sim2_details, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent calls addView on
    // null and throws a NullPointerException, so a parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only ones from inflate here. It throws ClassCastException if
   * rootView is not a RelativeLayout, but only after all 25 children were found.
   */
  @NonNull
  public static LayoutSim2DetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block stands in for 25 nested ifs. Leaving through break skips the return at the
    // end, so the code after the block runs only on a failed lookup.
    missingId: {
      // id is assigned before each lookup and never after, so at any break it holds exactly the id
      // that was not found.
      id = R.id.sim2detail_lbl_country;
      TextView sim2detailLblCountry = ViewBindings.findChildViewById(rootView, id);
      // Failure stops at the first absent view in this order. For example, if both
      // sim2detail_lbl_imei and sim2detail_txt_imei were missing, only sim2detail_lbl_imei would
      // be reported, since it is looked up third and the other twentieth.
      if (sim2detailLblCountry == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_data_roaming;
      TextView sim2detailLblDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_imei;
      TextView sim2detailLblImei = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblImei == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_network_operator_code;
      TextView sim2detailLblNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_network_type;
      TextView sim2detailLblNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblNetworkType == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_operator_name;
      TextView sim2detailLblOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblOperatorName == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_serial_no;
      TextView sim2detailLblSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblSerialNo == null) {
        break missingId;
      }

      id = R.id.sim2detail_lbl_signal_strength;
      TextView sim2detailLblSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailLblSignalStrength == null) {
        break missingId;
      }

      id = R.id.sim2detail_main_layout;
      RelativeLayout sim2detailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailMainLayout == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_country;
      RelativeLayout sim2detailRelCountry = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelCountry == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_data_roaming;
      RelativeLayout sim2detailRelDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_imei;
      RelativeLayout sim2detailRelImei = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelImei == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_network_operator_code;
      RelativeLayout sim2detailRelNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_network_type;
      RelativeLayout sim2detailRelNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelNetworkType == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_operator_name;
      RelativeLayout sim2detailRelOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelOperatorName == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_serial_no;
      RelativeLayout sim2detailRelSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelSerialNo == null) {
        break missingId;
      }

      id = R.id.sim2detail_rel_signal_strength;
      RelativeLayout sim2detailRelSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailRelSignalStrength == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_country;
      TextView sim2detailTxtCountry = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtCountry == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_data_roaming;
      TextView sim2detailTxtDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtDataRoaming == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_imei;
      TextView sim2detailTxtImei = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtImei == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_network_operator_code;
      TextView sim2detailTxtNetworkOperatorCode = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtNetworkOperatorCode == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_network_type;
      TextView sim2detailTxtNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtNetworkType == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_operator_name;
      TextView sim2detailTxtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtOperatorName == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_serial_no;
      TextView sim2detailTxtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtSerialNo == null) {
        break missingId;
      }

      id = R.id.sim2detail_txt_signal_strength;
      TextView sim2detailTxtSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (sim2detailTxtSignalStrength == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views; the argument order here mirrors
      // the constructor's parameter list.
      return new LayoutSim2DetailsBinding((RelativeLayout) rootView, sim2detailLblCountry,
          sim2detailLblDataRoaming, sim2detailLblImei, sim2detailLblNetworkOperatorCode,
          sim2detailLblNetworkType, sim2detailLblOperatorName, sim2detailLblSerialNo,
          sim2detailLblSignalStrength, sim2detailMainLayout, sim2detailRelCountry,
          sim2detailRelDataRoaming, sim2detailRelImei, sim2detailRelNetworkOperatorCode,
          sim2detailRelNetworkType, sim2detailRelOperatorName, sim2detailRelSerialNo,
          sim2detailRelSignalStrength, sim2detailTxtCountry, sim2detailTxtDataRoaming,
          sim2detailTxtImei, sim2detailTxtNetworkOperatorCode, sim2detailTxtNetworkType,
          sim2detailTxtOperatorName, sim2detailTxtSerialNo, sim2detailTxtSignalStrength);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For a
    // missing sim2detail_lbl_imei, the message ends in id/sim2detail_lbl_imei rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull result true. Callers that
    // want to survive a mismatched layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

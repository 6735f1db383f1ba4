/*
 * Holds typed references to the views of the activity_signal_strength layout and a nested toolbar
 * binding. The views fall into three groups named SIM 1, SIM 2 and Wi-Fi, each with a dot image,
 * labels, texts, RelativeLayout containers and a SpeedView gauge. Both inflate methods turn the
 * layout resource into a view tree and pass its root to bind, which is the only caller of the
 * private constructor. bind looks up each ID under the root in a fixed order. It either builds the
 * object with every reference filled or throws on the first ID it cannot find, so a returned
 * binding never holds a null field.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;
import com.talverel.dev.networkrefresher.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot. Every field is final and
 * set once in the constructor, so the references stay fixed for the life of the object, even if
 * views are later removed from the tree.
 */
public final class ActivitySignalStrengthBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is kept private and exposed only through getRoot, unlike
   * the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView strengthImgSim1Dot;

  @NonNull
  public final ImageView strengthImgSim2Dot;

  @NonNull
  public final ImageView strengthImgWifiDot;

  @NonNull
  public final TextView strengthLblSim1;

  @NonNull
  public final TextView strengthLblSim1Dbm;

  @NonNull
  public final TextView strengthLblSim2;

  @NonNull
  public final TextView strengthLblSim2Dbm;

  @NonNull
  public final TextView strengthLblWifi;

  @NonNull
  public final TextView strengthLblWifiDbm;

  /**
   * Typed as RelativeLayout, and bind reads the strength_lin_buttons ID into that type, so the
   * layout element must be a RelativeLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout strengthLinButtons;

  @NonNull
  public final RelativeLayout strengthRelGudgeSim1;

  @NonNull
  public final RelativeLayout strengthRelGudgeSim2;

  @NonNull
  public final RelativeLayout strengthRelGudgeWifi;

  @NonNull
  public final RelativeLayout strengthRelSim1;

  @NonNull
  public final RelativeLayout strengthRelSim1Button;

  @NonNull
  public final RelativeLayout strengthRelSim1Dbm;

  @NonNull
  public final RelativeLayout strengthRelSim1HeaderDetails;

  @NonNull
  public final RelativeLayout strengthRelSim2;

  @NonNull
  public final RelativeLayout strengthRelSim2Button;

  @NonNull
  public final RelativeLayout strengthRelSim2Dbm;

  @NonNull
  public final RelativeLayout strengthRelSim2HeaderDetails;

  @NonNull
  public final RelativeLayout strengthRelSpeedometer;

  @NonNull
  public final RelativeLayout strengthRelStart;

  @NonNull
  public final RelativeLayout strengthRelWifi;

  @NonNull
  public final RelativeLayout strengthRelWifiButton;

  @NonNull
  public final RelativeLayout strengthRelWifiDbm;

  @NonNull
  public final RelativeLayout strengthRelWifiHeaderDetails;

  /**
   * Gauge views from the speedviewlib library, one per group. They are bound like any other child
   * view and get no extra setup here.
   */
  @NonNull
  public final SpeedView strengthSpeedSim1;

  @NonNull
  public final SpeedView strengthSpeedSim2;

  @NonNull
  public final SpeedView strengthSpeedWifi;

  @NonNull
  public final TextView strengthTxtSim1;

  @NonNull
  public final TextView strengthTxtSim1Dbm;

  @NonNull
  public final TextView strengthTxtSim1Title;

  @NonNull
  public final TextView strengthTxtSim1Type;

  @NonNull
  public final TextView strengthTxtSim2;

  @NonNull
  public final TextView strengthTxtSim2Dbm;

  @NonNull
  public final TextView strengthTxtSim2Title;

  @NonNull
  public final TextView strengthTxtSim2Type;

  @NonNull
  public final TextView strengthTxtWifi;

  @NonNull
  public final TextView strengthTxtWifiDbm;

  @NonNull
  public final TextView strengthTxtWifiType;

  /**
   * Not a view but a nested binding. bind finds the toolbar_actionbar view and wraps it with
   * ActivityToolbarAppBinding.bind, so the toolbar's children are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  /**
   * Private, so instances come only from bind, directly or via inflate, which has already checked
   * that each argument was found and is non-null.
   */
  private ActivitySignalStrengthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView strengthImgSim1Dot, @NonNull ImageView strengthImgSim2Dot,
      @NonNull ImageView strengthImgWifiDot, @NonNull TextView strengthLblSim1,
      @NonNull TextView strengthLblSim1Dbm, @NonNull TextView strengthLblSim2,
      @NonNull TextView strengthLblSim2Dbm, @NonNull TextView strengthLblWifi,
      @NonNull TextView strengthLblWifiDbm, @NonNull RelativeLayout strengthLinButtons,
      @NonNull RelativeLayout strengthRelGudgeSim1, @NonNull RelativeLayout strengthRelGudgeSim2,
      @NonNull RelativeLayout strengthRelGudgeWifi, @NonNull RelativeLayout strengthRelSim1,
      @NonNull RelativeLayout strengthRelSim1Button, @NonNull RelativeLayout strengthRelSim1Dbm,
      @NonNull RelativeLayout strengthRelSim1HeaderDetails,
      @NonNull RelativeLayout strengthRelSim2, @NonNull RelativeLayout strengthRelSim2Button,
      @NonNull RelativeLayout strengthRelSim2Dbm,
      @NonNull RelativeLayout strengthRelSim2HeaderDetails,
      @NonNull RelativeLayout strengthRelSpeedometer, @NonNull RelativeLayout strengthRelStart,
      @NonNull RelativeLayout strengthRelWifi, @NonNull RelativeLayout strengthRelWifiButton,
      @NonNull RelativeLayout strengthRelWifiDbm,
      @NonNull RelativeLayout strengthRelWifiHeaderDetails,
      @NonNull SpeedView strengthSpeedSim1, @NonNull SpeedView strengthSpeedSim2,
      @NonNull SpeedView strengthSpeedWifi, @NonNull TextView strengthTxtSim1,
      @NonNull TextView strengthTxtSim1Dbm, @NonNull TextView strengthTxtSim1Title,
      @NonNull TextView strengthTxtSim1Type, @NonNull TextView strengthTxtSim2,
      @NonNull TextView strengthTxtSim2Dbm, @NonNull TextView strengthTxtSim2Title,
      @NonNull TextView strengthTxtSim2Type, @NonNull TextView strengthTxtWifi,
      @NonNull TextView strengthTxtWifiDbm, @NonNull TextView strengthTxtWifiType,
      @NonNull ActivityToolbarAppBinding toolbarActionbar) {
    // Stores each argument reference as given; no views are created here.
    this.rootView = rootView;
    this.strengthImgSim1Dot = strengthImgSim1Dot;
    this.strengthImgSim2Dot = strengthImgSim2Dot;
    this.strengthImgWifiDot = strengthImgWifiDot;
    this.strengthLblSim1 = strengthLblSim1;
    this.strengthLblSim1Dbm = strengthLblSim1Dbm;
    this.strengthLblSim2 = strengthLblSim2;
    this.strengthLblSim2Dbm = strengthLblSim2Dbm;
    this.strengthLblWifi = strengthLblWifi;
    this.strengthLblWifiDbm = strengthLblWifiDbm;
    this.strengthLinButtons = strengthLinButtons;
    this.strengthRelGudgeSim1 = strengthRelGudgeSim1;
    this.strengthRelGudgeSim2 = strengthRelGudgeSim2;
    this.strengthRelGudgeWifi = strengthRelGudgeWifi;
    this.strengthRelSim1 = strengthRelSim1;
    this.strengthRelSim1Button = strengthRelSim1Button;
    this.strengthRelSim1Dbm = strengthRelSim1Dbm;
    this.strengthRelSim1HeaderDetails = strengthRelSim1HeaderDetails;
    this.strengthRelSim2 = strengthRelSim2;
    this.strengthRelSim2Button = strengthRelSim2Button;
    this.strengthRelSim2Dbm = strengthRelSim2Dbm;
    this.strengthRelSim2HeaderDetails = strengthRelSim2HeaderDetails;
    this.strengthRelSpeedometer = strengthRelSpeedometer;
    this.strengthRelStart = strengthRelStart;
    this.strengthRelWifi = strengthRelWifi;
    this.strengthRelWifiButton = strengthRelWifiButton;
    this.strengthRelWifiDbm = strengthRelWifiDbm;
    this.strengthRelWifiHeaderDetails = strengthRelWifiHeaderDetails;
    this.strengthSpeedSim1 = strengthSpeedSim1;
    this.strengthSpeedSim2 = strengthSpeedSim2;
    this.strengthSpeedWifi = strengthSpeedWifi;
    this.strengthTxtSim1 = strengthTxtSim1;
    this.strengthTxtSim1Dbm = strengthTxtSim1Dbm;
    this.strengthTxtSim1Title = strengthTxtSim1Title;
    this.strengthTxtSim1Type = strengthTxtSim1Type;
    this.strengthTxtSim2 = strengthTxtSim2;
    this.strengthTxtSim2Dbm = strengthTxtSim2Dbm;
    this.strengthTxtSim2Title = strengthTxtSim2Title;
    this.strengthTxtSim2Type = strengthTxtSim2Type;
    this.strengthTxtWifi = strengthTxtWifi;
    this.strengthTxtWifiDbm = strengthTxtWifiDbm;
    this.strengthTxtWifiType = strengthTxtWifiType;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already cast to RelativeLayout when the
    // object was built.
    return rootView;
  }

  @NonNull
  public static ActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent false, so the root is not added to any
    // container and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so the parent only supplies layout
    // parameters for the root. Attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_signal_strength, parent, false);
    // With attachToParent true the parent must be non-null; a null parent here fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when attaching was requested, the returned object
    // refers to views that are already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignalStrengthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message below reports.
    int id;
    // Each step stores its ID in id, searches the tree under rootView, and breaks out of this
    // block on the first null. The order is fixed, so if several views are absent only the first
    // in this sequence is named. For example, if strength_lbl_sim2 and strength_txt_wifi were both
    // absent, the break happens at strength_lbl_sim2 and id keeps that value.
    missingId: {
      id = R.id.strength_img_sim1_dot;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class raises ClassCastException here rather than taking
      // the missing-ID path.
      ImageView strengthImgSim1Dot = ViewBindings.findChildViewById(rootView, id);
      if (strengthImgSim1Dot == null) {
        break missingId;
      }

      id = R.id.strength_img_sim2_dot;
      ImageView strengthImgSim2Dot = ViewBindings.findChildViewById(rootView, id);
      if (strengthImgSim2Dot == null) {
        break missingId;
      }

      id = R.id.strength_img_wifi_dot;
      ImageView strengthImgWifiDot = ViewBindings.findChildViewById(rootView, id);
      if (strengthImgWifiDot == null) {
        break missingId;
      }

      id = R.id.strength_lbl_sim1;
      TextView strengthLblSim1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblSim1 == null) {
        break missingId;
      }

      // Resource names do not follow the field names one to one: this ID is strength_lbl_sim_1_dbm
      // while the SIM 1 label above uses strength_lbl_sim1. Renaming IDs in the layout must keep
      // these exact constants in step.
      id = R.id.strength_lbl_sim_1_dbm;
      TextView strengthLblSim1Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblSim1Dbm == null) {
        break missingId;
      }

      id = R.id.strength_lbl_sim2;
      TextView strengthLblSim2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblSim2 == null) {
        break missingId;
      }

      id = R.id.strength_lbl_sim_2_dbm;
      TextView strengthLblSim2Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblSim2Dbm == null) {
        break missingId;
      }

      id = R.id.strength_lbl_wifi;
      TextView strengthLblWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblWifi == null) {
        break missingId;
      }

      id = R.id.strength_lbl_wifi_dbm;
      TextView strengthLblWifiDbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthLblWifiDbm == null) {
        break missingId;
      }

      id = R.id.strength_lin_buttons;
      RelativeLayout strengthLinButtons = ViewBindings.findChildViewById(rootView, id);
      if (strengthLinButtons == null) {
        break missingId;
      }

      // The three gauge containers use the gudge spelling in both ID and field.
      // ActivitySpeedTestBinding also looks up strength_rel_gudge_wifi, so that ID is used in both
      // layouts.
      id = R.id.strength_rel_gudge_sim_1;
      RelativeLayout strengthRelGudgeSim1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelGudgeSim1 == null) {
        break missingId;
      }

      id = R.id.strength_rel_gudge_sim_2;
      RelativeLayout strengthRelGudgeSim2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelGudgeSim2 == null) {
        break missingId;
      }

      id = R.id.strength_rel_gudge_wifi;
      RelativeLayout strengthRelGudgeWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelGudgeWifi == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_1;
      RelativeLayout strengthRelSim1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim1 == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim1_button;
      RelativeLayout strengthRelSim1Button = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim1Button == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_1_dbm;
      RelativeLayout strengthRelSim1Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim1Dbm == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_1_header_details;
      RelativeLayout strengthRelSim1HeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim1HeaderDetails == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_2;
      RelativeLayout strengthRelSim2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim2 == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim2_button;
      RelativeLayout strengthRelSim2Button = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim2Button == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_2_dbm;
      RelativeLayout strengthRelSim2Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim2Dbm == null) {
        break missingId;
      }

      id = R.id.strength_rel_sim_2_header_details;
      RelativeLayout strengthRelSim2HeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSim2HeaderDetails == null) {
        break missingId;
      }

      id = R.id.strength_rel_speedometer;
      RelativeLayout strengthRelSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelSpeedometer == null) {
        break missingId;
      }

      id = R.id.strength_rel_start;
      RelativeLayout strengthRelStart = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelStart == null) {
        break missingId;
      }

      id = R.id.strength_rel_wifi;
      RelativeLayout strengthRelWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelWifi == null) {
        break missingId;
      }

      id = R.id.strength_rel_wifi_button;
      RelativeLayout strengthRelWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelWifiButton == null) {
        break missingId;
      }

      id = R.id.strength_rel_wifi_dbm;
      RelativeLayout strengthRelWifiDbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelWifiDbm == null) {
        break missingId;
      }

      id = R.id.strength_rel_wifi_header_details;
      RelativeLayout strengthRelWifiHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelWifiHeaderDetails == null) {
        break missingId;
      }

      id = R.id.strength_speed_sim1;
      SpeedView strengthSpeedSim1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthSpeedSim1 == null) {
        break missingId;
      }

      id = R.id.strength_speed_sim2;
      SpeedView strengthSpeedSim2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthSpeedSim2 == null) {
        break missingId;
      }

      id = R.id.strength_speed_wifi;
      SpeedView strengthSpeedWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthSpeedWifi == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim1;
      TextView strengthTxtSim1 = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim1 == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim_1_dbm;
      TextView strengthTxtSim1Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim1Dbm == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim1_title;
      TextView strengthTxtSim1Title = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim1Title == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim1_type;
      TextView strengthTxtSim1Type = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim1Type == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim2;
      TextView strengthTxtSim2 = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim2 == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim_2_dbm;
      TextView strengthTxtSim2Dbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim2Dbm == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim2_title;
      TextView strengthTxtSim2Title = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim2Title == null) {
        break missingId;
      }

      id = R.id.strength_txt_sim2_type;
      TextView strengthTxtSim2Type = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtSim2Type == null) {
        break missingId;
      }

      id = R.id.strength_txt_wifi;
      TextView strengthTxtWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtWifi == null) {
        break missingId;
      }

      id = R.id.strength_txt_wifi_dbm;
      TextView strengthTxtWifiDbm = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtWifiDbm == null) {
        break missingId;
      }

      id = R.id.strength_txt_wifi_type;
      TextView strengthTxtWifiType = ViewBindings.findChildViewById(rootView, id);
      if (strengthTxtWifiType == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because only its presence is checked here before it
      // is handed on.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding. Whatever that bind does with the toolbar's
      // children happens only after every lookup in this layout has succeeded.
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // here, so a root of another class fails with ClassCastException at this point, after all
      // child lookups.
      return new ActivitySignalStrengthBinding((RelativeLayout) rootView, strengthImgSim1Dot,
          strengthImgSim2Dot, strengthImgWifiDot, strengthLblSim1, strengthLblSim1Dbm,
          strengthLblSim2, strengthLblSim2Dbm, strengthLblWifi, strengthLblWifiDbm,
          strengthLinButtons, strengthRelGudgeSim1, strengthRelGudgeSim2, strengthRelGudgeWifi,
          strengthRelSim1, strengthRelSim1Button, strengthRelSim1Dbm, strengthRelSim1HeaderDetails,
          strengthRelSim2, strengthRelSim2Button, strengthRelSim2Dbm, strengthRelSim2HeaderDetails,
          strengthRelSpeedometer, strengthRelStart, strengthRelWifi, strengthRelWifiButton,
          strengthRelWifiDbm, strengthRelWifiHeaderDetails, strengthSpeedSim1, strengthSpeedSim2,
          strengthSpeedWifi, strengthTxtSim1, strengthTxtSim1Dbm, strengthTxtSim1Title,
          strengthTxtSim1Type, strengthTxtSim2, strengthTxtSim2Dbm, strengthTxtSim2Title,
          strengthTxtSim2Type, strengthTxtWifi, strengthTxtWifiDbm, strengthTxtWifiType,
          binding_toolbarActionbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // resource name, so the message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended; if strength_speed_sim2
    // were absent, the message would end in id/strength_speed_sim2. The caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

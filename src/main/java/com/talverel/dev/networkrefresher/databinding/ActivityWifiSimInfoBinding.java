/*
 * Maps the views of the activity_wifi_sim_info layout onto final, typed fields so callers can use
 * them without their own id lookups. Both inflate overloads inflate the layout detached, attach
 * its root to the parent only on request, and then delegate to bind. bind is also the entry point
 * for a root inflated elsewhere. It resolves each required id in a fixed order, wraps the four
 * included sub-layouts in their own binding classes, and only then calls the private constructor.
 * If any id is missing it throws a NullPointerException naming that resource, so a half-filled
 * binding never exists.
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

import com.talverel.dev.networkrefresher.R;

public final class ActivityWifiSimInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever root it receives to this type,
   * so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView statisticsImgSim1Dot;

  @NonNull
  public final ImageView statisticsImgSim2Dot;

  @NonNull
  public final ImageView statisticsImgWifiDot;

  @NonNull
  public final TextView statisticsLblSim1;

  @NonNull
  public final TextView statisticsLblSim2;

  @NonNull
  public final TextView statisticsLblWifi;

  @NonNull
  public final RelativeLayout statisticsRelButtons;

  @NonNull
  public final RelativeLayout statisticsRelMain;

  @NonNull
  public final RelativeLayout statisticsRelSim1Button;

  @NonNull
  public final RelativeLayout statisticsRelSim1Details;

  @NonNull
  public final RelativeLayout statisticsRelSim1Main;

  @NonNull
  public final RelativeLayout statisticsRelSim2Button;

  @NonNull
  public final RelativeLayout statisticsRelSim2Details;

  @NonNull
  public final RelativeLayout statisticsRelSim2Main;

  @NonNull
  public final RelativeLayout statisticsRelWifiButton;

  @NonNull
  public final RelativeLayout statisticsRelWifiDetails;

  @NonNull
  public final RelativeLayout statisticsRelWifiMain;

  /**
   * Binding for the layout included under statistics_sim1_layout, built by that class's own bind
   * from the included root view; the two fields after it follow the same pattern.
   */
  @NonNull
  public final LayoutSim1DetailsBinding statisticsSim1Layout;

  @NonNull
  public final LayoutSim2DetailsBinding statisticsSim2Layout;

  @NonNull
  public final LayoutWifiDetailsBinding statisticsWifiLayout;

  /**
   * Binding for the included toolbar layout, resolved last in bind; its views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  /**
   * Private so that bind is the only way to create an instance, which means every field has been
   * checked non-null before it is stored.
   */
  private ActivityWifiSimInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView statisticsImgSim1Dot, @NonNull ImageView statisticsImgSim2Dot,
      @NonNull ImageView statisticsImgWifiDot, @NonNull TextView statisticsLblSim1,
      @NonNull TextView statisticsLblSim2, @NonNull TextView statisticsLblWifi,
      @NonNull RelativeLayout statisticsRelButtons, @NonNull RelativeLayout statisticsRelMain,
      @NonNull RelativeLayout statisticsRelSim1Button,
      @NonNull RelativeLayout statisticsRelSim1Details,
      @NonNull RelativeLayout statisticsRelSim1Main, @NonNull RelativeLayout statisticsRelSim2Button,
      @NonNull RelativeLayout statisticsRelSim2Details,
      @NonNull RelativeLayout statisticsRelSim2Main,
      @NonNull RelativeLayout statisticsRelWifiButton,
      @NonNull RelativeLayout statisticsRelWifiDetails,
      @NonNull RelativeLayout statisticsRelWifiMain,
      @NonNull LayoutSim1DetailsBinding statisticsSim1Layout,
      @NonNull LayoutSim2DetailsBinding statisticsSim2Layout,
      @NonNull LayoutWifiDetailsBinding statisticsWifiLayout,
      @NonNull ActivityToolbarAppBinding toolbarActionbar) {
    this.rootView = rootView;
    this.statisticsImgSim1Dot = statisticsImgSim1Dot;
    this.statisticsImgSim2Dot = statisticsImgSim2Dot;
    this.statisticsImgWifiDot = statisticsImgWifiDot;
    this.statisticsLblSim1 = statisticsLblSim1;
    this.statisticsLblSim2 = statisticsLblSim2;
    this.statisticsLblWifi = statisticsLblWifi;
    this.statisticsRelButtons = statisticsRelButtons;
    this.statisticsRelMain = statisticsRelMain;
    this.statisticsRelSim1Button = statisticsRelSim1Button;
    this.statisticsRelSim1Details = statisticsRelSim1Details;
    this.statisticsRelSim1Main = statisticsRelSim1Main;
    this.statisticsRelSim2Button = statisticsRelSim2Button;
    this.statisticsRelSim2Details = statisticsRelSim2Details;
    this.statisticsRelSim2Main = statisticsRelSim2Main;
    this.statisticsRelWifiButton = statisticsRelWifiButton;
    this.statisticsRelWifiDetails = statisticsRelWifiDetails;
    this.statisticsRelWifiMain = statisticsRelWifiMain;
    this.statisticsSim1Layout = statisticsSim1Layout;
    this.statisticsSim2Layout = statisticsSim2Layout;
    this.statisticsWifiLayout = statisticsWifiLayout;
    this.toolbarActionbar = toolbarActionbar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root stays outside any hierarchy until the
   * caller adds it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityWifiSimInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSimInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; parent, when given, only supplies the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.activity_wifi_sim_info, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value pointing at the layout root; attachToParent true
      // requires a non-null parent, since addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSimInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step writes id before looking it up, so when a break leaves this block, id is exactly
    // the view that could not be found; a full pass returns from inside and never reaches the code
    // after the block.
    missingId: {
      id = R.id.statistics_img_sim1_dot;
      // Example: if statistics_img_sim1_dot is absent, the lookup yields null, the block is left
      // here with id still set to that value, and none of the later lookups run.
      ImageView statisticsImgSim1Dot = ViewBindings.findChildViewById(rootView, id);
      if (statisticsImgSim1Dot == null) {
        break missingId;
      }

      id = R.id.statistics_img_sim2_dot;
      ImageView statisticsImgSim2Dot = ViewBindings.findChildViewById(rootView, id);
      if (statisticsImgSim2Dot == null) {
        break missingId;
      }

      id = R.id.statistics_img_wifi_dot;
      ImageView statisticsImgWifiDot = ViewBindings.findChildViewById(rootView, id);
      if (statisticsImgWifiDot == null) {
        break missingId;
      }

      id = R.id.statistics_lbl_sim1;
      TextView statisticsLblSim1 = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLblSim1 == null) {
        break missingId;
      }

      id = R.id.statistics_lbl_sim2;
      TextView statisticsLblSim2 = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLblSim2 == null) {
        break missingId;
      }

      id = R.id.statistics_lbl_wifi;
      TextView statisticsLblWifi = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLblWifi == null) {
        break missingId;
      }

      id = R.id.statistics_rel_buttons;
      RelativeLayout statisticsRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelButtons == null) {
        break missingId;
      }

      id = R.id.statistics_rel_main;
      RelativeLayout statisticsRelMain = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelMain == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim1_button;
      RelativeLayout statisticsRelSim1Button = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim1Button == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim1_details;
      RelativeLayout statisticsRelSim1Details = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim1Details == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim1_main;
      RelativeLayout statisticsRelSim1Main = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim1Main == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim2_button;
      RelativeLayout statisticsRelSim2Button = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim2Button == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim2_details;
      RelativeLayout statisticsRelSim2Details = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim2Details == null) {
        break missingId;
      }

      id = R.id.statistics_rel_sim2_main;
      RelativeLayout statisticsRelSim2Main = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelSim2Main == null) {
        break missingId;
      }

      id = R.id.statistics_rel_wifi_button;
      RelativeLayout statisticsRelWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelWifiButton == null) {
        break missingId;
      }

      id = R.id.statistics_rel_wifi_details;
      RelativeLayout statisticsRelWifiDetails = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelWifiDetails == null) {
        break missingId;
      }

      id = R.id.statistics_rel_wifi_main;
      RelativeLayout statisticsRelWifiMain = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRelWifiMain == null) {
        break missingId;
      }

      id = R.id.statistics_sim1_layout;
      // Included layouts are fetched as plain View and passed to their own binding's bind; any
      // exception from that call is not caught here and propagates to the caller of this bind.
      View statisticsSim1Layout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSim1Layout == null) {
        break missingId;
      }
      LayoutSim1DetailsBinding binding_statisticsSim1Layout = LayoutSim1DetailsBinding.bind(statisticsSim1Layout);

      id = R.id.statistics_sim2_layout;
      View statisticsSim2Layout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSim2Layout == null) {
        break missingId;
      }
      LayoutSim2DetailsBinding binding_statisticsSim2Layout = LayoutSim2DetailsBinding.bind(statisticsSim2Layout);

      id = R.id.statistics_wifi_layout;
      View statisticsWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWifiLayout == null) {
        break missingId;
      }
      LayoutWifiDetailsBinding binding_statisticsWifiLayout = LayoutWifiDetailsBinding.bind(statisticsWifiLayout);

      // Last lookup: reaching the return below means all twenty-one child views were found.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      // The cast to RelativeLayout runs only after every lookup succeeded, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new ActivityWifiSimInfoBinding((RelativeLayout) rootView, statisticsImgSim1Dot,
          statisticsImgSim2Dot, statisticsImgWifiDot, statisticsLblSim1, statisticsLblSim2,
          statisticsLblWifi, statisticsRelButtons, statisticsRelMain, statisticsRelSim1Button,
          statisticsRelSim1Details, statisticsRelSim1Main, statisticsRelSim2Button,
          statisticsRelSim2Details, statisticsRelSim2Main, statisticsRelWifiButton,
          statisticsRelWifiDetails, statisticsRelWifiMain, binding_statisticsSim1Layout,
          binding_statisticsSim2Layout, binding_statisticsWifiLayout, binding_toolbarActionbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout missing one of these ids fails at bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

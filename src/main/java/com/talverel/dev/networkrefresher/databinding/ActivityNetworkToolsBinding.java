/*
 * Gives typed access to the views of R.layout.activity_network_tools: six ImageViews, two
 * LinearLayouts, seven RelativeLayouts and an included toolbar. The two inflate overloads create
 * the tree and hand its root to bind. bind searches for each view in a fixed order, builds a
 * nested ActivityToolbarAppBinding for the toolbar, and passes everything to the private
 * constructor. A view missing from the tree makes bind throw a NullPointerException carrying that
 * view's resource name instead of returning a partly filled binding.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class ActivityNetworkToolsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All sixteen public fields are final and non-null once bind returns, so callers need no null
   * checks on them.
   */
  @NonNull
  public final ImageView homeImgNetworkGraph;

  @NonNull
  public final ImageView homeImgNetworkInfo;

  @NonNull
  public final ImageView homeImgNetworkSimInfo;

  @NonNull
  public final ImageView homeImgPingTools;

  @NonNull
  public final ImageView homeImgSignalStrength;

  @NonNull
  public final ImageView homeImgSpeedTest;

  @NonNull
  public final LinearLayout homeLinButtons1;

  @NonNull
  public final LinearLayout homeLinButtons2;

  @NonNull
  public final RelativeLayout homeRelMain;

  @NonNull
  public final RelativeLayout homeRelNetworkGraph;

  @NonNull
  public final RelativeLayout homeRelNetworkInfo;

  @NonNull
  public final RelativeLayout homeRelNetworkSimInfo;

  @NonNull
  public final RelativeLayout homeRelPingTools;

  @NonNull
  public final RelativeLayout homeRelSignalStrength;

  @NonNull
  public final RelativeLayout homeRelSpeedTest;

  /**
   * Wraps the toolbar view found under the root, so toolbar children are reached through this
   * nested binding rather than by id lookups here.
   */
  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  /**
   * Private so a binding can only be created by bind, after every required view has been found.
   */
  private ActivityNetworkToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeImgNetworkGraph, @NonNull ImageView homeImgNetworkInfo,
      @NonNull ImageView homeImgNetworkSimInfo, @NonNull ImageView homeImgPingTools,
      @NonNull ImageView homeImgSignalStrength, @NonNull ImageView homeImgSpeedTest,
      @NonNull LinearLayout homeLinButtons1, @NonNull LinearLayout homeLinButtons2,
      @NonNull RelativeLayout homeRelMain, @NonNull RelativeLayout homeRelNetworkGraph,
      @NonNull RelativeLayout homeRelNetworkInfo, @NonNull RelativeLayout homeRelNetworkSimInfo,
      @NonNull RelativeLayout homeRelPingTools, @NonNull RelativeLayout homeRelSignalStrength,
      @NonNull RelativeLayout homeRelSpeedTest,
      @NonNull ActivityToolbarAppBinding toolbarActionbar) {
    // Plain assignments in parameter order; a parameter added to the layout must be added to the
    // constructor, the fields and the call at the end of bind together.
    this.rootView = rootView;
    this.homeImgNetworkGraph = homeImgNetworkGraph;
    this.homeImgNetworkInfo = homeImgNetworkInfo;
    this.homeImgNetworkSimInfo = homeImgNetworkSimInfo;
    this.homeImgPingTools = homeImgPingTools;
    this.homeImgSignalStrength = homeImgSignalStrength;
    this.homeImgSpeedTest = homeImgSpeedTest;
    this.homeLinButtons1 = homeLinButtons1;
    this.homeLinButtons2 = homeLinButtons2;
    this.homeRelMain = homeRelMain;
    this.homeRelNetworkGraph = homeRelNetworkGraph;
    this.homeRelNetworkInfo = homeRelNetworkInfo;
    this.homeRelNetworkSimInfo = homeRelNetworkSimInfo;
    this.homeRelPingTools = homeRelPingTools;
    this.homeRelSignalStrength = homeRelSignalStrength;
    this.homeRelSpeedTest = homeRelSpeedTest;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone and the caller
    // adds it to a container, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to false returns the layout's own root, which is what bind expects;
    // a non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_network_tools, parent, false);
    // Attaching is done by hand after inflation so the root, not the parent, reaches bind; it
    // calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, and since the block otherwise ends in a
    // return, falling out of it always means a lookup failed. Lookups run top to bottom, so only
    // the first missing view is reported. For example, if the two image rows exist but
    // home_lin_buttons_2 does not, id equals R.id.home_lin_buttons_2 at the throw and no later
    // view is checked.
    missingId: {
      id = R.id.home_img_network_graph;
      ImageView homeImgNetworkGraph = ViewBindings.findChildViewById(rootView, id);
      if (homeImgNetworkGraph == null) {
        break missingId;
      }

      id = R.id.home_img_network_info;
      ImageView homeImgNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeImgNetworkInfo == null) {
        break missingId;
      }

      id = R.id.home_img_network_sim_info;
      ImageView homeImgNetworkSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeImgNetworkSimInfo == null) {
        break missingId;
      }

      id = R.id.home_img_ping_tools;
      ImageView homeImgPingTools = ViewBindings.findChildViewById(rootView, id);
      if (homeImgPingTools == null) {
        break missingId;
      }

      id = R.id.home_img_signal_strength;
      ImageView homeImgSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (homeImgSignalStrength == null) {
        break missingId;
      }

      id = R.id.home_img_speed_test;
      ImageView homeImgSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (homeImgSpeedTest == null) {
        break missingId;
      }

      id = R.id.home_lin_buttons_1;
      LinearLayout homeLinButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (homeLinButtons1 == null) {
        break missingId;
      }

      id = R.id.home_lin_buttons_2;
      LinearLayout homeLinButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (homeLinButtons2 == null) {
        break missingId;
      }

      id = R.id.home_rel_main;
      RelativeLayout homeRelMain = ViewBindings.findChildViewById(rootView, id);
      if (homeRelMain == null) {
        break missingId;
      }

      id = R.id.home_rel_network_graph;
      RelativeLayout homeRelNetworkGraph = ViewBindings.findChildViewById(rootView, id);
      if (homeRelNetworkGraph == null) {
        break missingId;
      }

      id = R.id.home_rel_network_info;
      RelativeLayout homeRelNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeRelNetworkInfo == null) {
        break missingId;
      }

      id = R.id.home_rel_network_sim_info;
      RelativeLayout homeRelNetworkSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeRelNetworkSimInfo == null) {
        break missingId;
      }

      id = R.id.home_rel_ping_tools;
      RelativeLayout homeRelPingTools = ViewBindings.findChildViewById(rootView, id);
      if (homeRelPingTools == null) {
        break missingId;
      }

      id = R.id.home_rel_signal_strength;
      RelativeLayout homeRelSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (homeRelSignalStrength == null) {
        break missingId;
      }

      id = R.id.home_rel_speed_test;
      RelativeLayout homeRelSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (homeRelSpeedTest == null) {
        break missingId;
      }

      // The toolbar is looked up last, so it is wrapped only after all fifteen other views have
      // been found; an exception from the nested bind propagates out of this method unchanged.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      // The cast needs the layout's root element to be a RelativeLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new ActivityNetworkToolsBinding((RelativeLayout) rootView, homeImgNetworkGraph,
          homeImgNetworkInfo, homeImgNetworkSimInfo, homeImgPingTools, homeImgSignalStrength,
          homeImgSpeedTest, homeLinButtons1, homeLinButtons2, homeRelMain, homeRelNetworkGraph,
          homeRelNetworkInfo, homeRelNetworkSimInfo, homeRelPingTools, homeRelSignalStrength,
          homeRelSpeedTest, binding_toolbarActionbar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns that
    // number into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

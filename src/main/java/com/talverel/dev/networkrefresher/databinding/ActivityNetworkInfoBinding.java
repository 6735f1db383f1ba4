/*
 * Gives typed access to the views of R.layout.activity_network_info, so callers read fields
 * instead of looking views up and casting them. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each required child by id, wraps the toolbar child in its own
 * ActivityToolbarAppBinding, and only then calls the private constructor. A missing child ends
 * bind with a NullPointerException naming that id, so a returned binding always has every field
 * set.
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

public final class ActivityNetworkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView netCap;

  @NonNull
  public final TextView netProp;

  @NonNull
  public final TextView newNet;

  /**
   * Holds a nested binding rather than a bare View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  @NonNull
  public final TextView updateCapability;

  @NonNull
  public final ImageView updateCapabilityImg;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final ImageView updateInfoImg;

  @NonNull
  public final TextView updateProperties;

  @NonNull
  public final ImageView updatePropertiesImg;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityNetworkInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView netCap,
      @NonNull TextView netProp, @NonNull TextView newNet,
      @NonNull ActivityToolbarAppBinding toolbarActionbar, @NonNull TextView updateCapability,
      @NonNull ImageView updateCapabilityImg, @NonNull TextView updateInfo,
      @NonNull ImageView updateInfoImg, @NonNull TextView updateProperties,
      @NonNull ImageView updatePropertiesImg) {
    this.rootView = rootView;
    this.netCap = netCap;
    this.netProp = netProp;
    this.newNet = newNet;
    this.toolbarActionbar = toolbarActionbar;
    this.updateCapability = updateCapability;
    this.updateCapabilityImg = updateCapabilityImg;
    this.updateInfo = updateInfo;
    this.updateInfoImg = updateInfoImg;
    this.updateProperties = updateProperties;
    this.updatePropertiesImg = updatePropertiesImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from any container, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; bind needs that root.
    View root = inflater.inflate(R.layout.activity_network_info, parent, false);
    // Attaching calls addView on parent, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls through to the exception below, with id still set to
    // the failed lookup. For example, if netCap is found but netProp is not, id is R.id.netProp
    // when the block exits.
    missingId: {
      id = R.id.netCap;
      TextView netCap = ViewBindings.findChildViewById(rootView, id);
      if (netCap == null) {
        break missingId;
      }

      id = R.id.netProp;
      TextView netProp = ViewBindings.findChildViewById(rootView, id);
      if (netProp == null) {
        break missingId;
      }

      id = R.id.new_net;
      TextView newNet = ViewBindings.findChildViewById(rootView, id);
      if (newNet == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind leaves this method
      // without checking update_capability and the rest.
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      id = R.id.update_capability;
      TextView updateCapability = ViewBindings.findChildViewById(rootView, id);
      if (updateCapability == null) {
        break missingId;
      }

      id = R.id.update_capability_img;
      ImageView updateCapabilityImg = ViewBindings.findChildViewById(rootView, id);
      if (updateCapabilityImg == null) {
        break missingId;
      }

      id = R.id.update_info;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.update_info_img;
      ImageView updateInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoImg == null) {
        break missingId;
      }

      id = R.id.update_properties;
      TextView updateProperties = ViewBindings.findChildViewById(rootView, id);
      if (updateProperties == null) {
        break missingId;
      }

      id = R.id.update_properties_img;
      ImageView updatePropertiesImg = ViewBindings.findChildViewById(rootView, id);
      if (updatePropertiesImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityNetworkInfoBinding((RelativeLayout) rootView, netCap, netProp, newNet,
          binding_toolbarActionbar, updateCapability, updateCapabilityImg, updateInfo, updateInfoImg,
          updateProperties, updatePropertiesImg);
    }
    // Only reachable by a break, because the block's sole other exit is the return;
    // getResourceName gives the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

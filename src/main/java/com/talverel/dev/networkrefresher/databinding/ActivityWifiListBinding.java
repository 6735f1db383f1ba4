/*
 * Binds a layout rooted at a SwipeRefreshLayout to typed references for a RecyclerView, a
 * TextView, a RelativeLayout and a nested toolbar binding. inflate builds the tree and passes its
 * root to bind, which checks each required descendant and hands the toolbar_actionbar view to
 * ActivityToolbarAppBinding.bind so the toolbar is exposed as its own binding rather than a bare
 * view.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Its views are reached through this field, e.g. toolbarActionbar.toolTxtTitle, or
   * toolbarActionbar.getRoot() for the Toolbar.
   */
  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  @NonNull
  public final RecyclerView wifiList;

  @NonNull
  public final TextView wifiListTxtNoData;

  @NonNull
  public final RelativeLayout wifiRelMain;

  private ActivityWifiListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ActivityToolbarAppBinding toolbarActionbar, @NonNull RecyclerView wifiList,
      @NonNull TextView wifiListTxtNoData, @NonNull RelativeLayout wifiRelMain) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.toolbarActionbar = toolbarActionbar;
    this.wifiList = wifiList;
    this.wifiListTxtNoData = wifiListTxtNoData;
    this.wifiRelMain = wifiRelMain;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    // swipeContainer is the root itself, so it and getRoot return the same instance; a root of
    // another class throws ClassCastException before any lookup.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_actionbar;
      // Found as a plain View because the nested bind does the type check, casting it to Toolbar.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if tool_img_back or tool_txt_title is
      // missing; it is not caught here, so the message names that inner id rather than one of this
      // layout's, and the lookups below never run.
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.wifi_list_txt_no_data;
      TextView wifiListTxtNoData = ViewBindings.findChildViewById(rootView, id);
      if (wifiListTxtNoData == null) {
        break missingId;
      }

      id = R.id.wifi_rel_main;
      RelativeLayout wifiRelMain = ViewBindings.findChildViewById(rootView, id);
      if (wifiRelMain == null) {
        break missingId;
      }

      return new ActivityWifiListBinding((SwipeRefreshLayout) rootView, swipeContainer,
          binding_toolbarActionbar, wifiList, wifiListTxtNoData, wifiRelMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

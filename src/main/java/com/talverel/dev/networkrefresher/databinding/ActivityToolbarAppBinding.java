/*
 * Binds a layout whose root is itself a Toolbar, exposing that Toolbar as both the root and
 * appToolbar, along with an ImageView and a TextView inside it. inflate builds the tree and
 * delegates to bind, which ActivityWifiListBinding also calls on a nested toolbar view, so the
 * checks here apply there as well.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class ActivityToolbarAppBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView toolImgBack;

  @NonNull
  public final TextView toolTxtTitle;

  private ActivityToolbarAppBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolbar,
      @NonNull ImageView toolImgBack, @NonNull TextView toolTxtTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.toolImgBack = toolImgBack;
    this.toolTxtTitle = toolTxtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the new Toolbar rather than the parent, which bind requires; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_toolbar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarAppBinding bind(@NonNull View rootView) {
    // The root is the toolbar, so it is cast instead of looked up, since findChildViewById
    // searches only below the root; a root of another class throws ClassCastException before any
    // id check.
    Toolbar appToolbar = (Toolbar) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tool_img_back;
      ImageView toolImgBack = ViewBindings.findChildViewById(rootView, id);
      if (toolImgBack == null) {
        break missingId;
      }

      id = R.id.tool_txt_title;
      TextView toolTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTxtTitle == null) {
        break missingId;
      }

      return new ActivityToolbarAppBinding((Toolbar) rootView, appToolbar, toolImgBack,
          toolTxtTitle);
    }
    // Checks run tool_img_back first, so if both views are absent only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a Toolbar-rooted layout holding one required TextView, exposing the Toolbar through
 * getRoot and again as appToolbar. The inflate overloads create the tree from the layout resource
 * and pass its root to bind, which either returns a complete binding or throws.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class ActivityToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityToolbarTransparentBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar appToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new Toolbar, not the parent, because of false; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarTransparentBinding bind(@NonNull View rootView) {
    // A non-Toolbar root throws ClassCastException here, before the id check; the root is cast
    // rather than searched for because findChildViewById skips it.
    Toolbar appToolbar = (Toolbar) rootView;

    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      // toolbar_title is the same id ActivityToolbarCustomBinding checks, so either binding's bind
      // accepts a tree inflated from the other layout.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityToolbarTransparentBinding((Toolbar) rootView, appToolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

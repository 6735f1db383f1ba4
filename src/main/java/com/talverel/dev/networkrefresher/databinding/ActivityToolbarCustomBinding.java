/*
 * Binds a layout whose root is a Toolbar containing one required TextView, exposing the Toolbar
 * both through getRoot and as appToolbar. inflate builds the tree and delegates to bind, which
 * throws unless the title view is found.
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

public final class ActivityToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityToolbarCustomBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolbar,
      @NonNull TextView toolbarTitle) {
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
  public static ActivityToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new Toolbar itself for bind to cast; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarCustomBinding bind(@NonNull View rootView) {
    // Cast, not looked up, because the lookup below skips the root; appToolbar and rootView end up
    // as the same instance.
    Toolbar appToolbar = (Toolbar) rootView;

    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      // Only the id is checked, not which layout the tree came from, so any Toolbar root with a
      // toolbar_title TextView below it binds.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityToolbarCustomBinding((Toolbar) rootView, appToolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

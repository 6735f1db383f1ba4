/*
 * Holds typed references to the views of the main_connection layout, so callers reach its
 * LinearLayout sections and the IP address and link speed TextViews without their own lookups.
 * Both inflate overloads end in bind. bind looks up each required child by id and either builds
 * the binding or throws an exception naming the first id it could not find. The root view fills
 * two fields, so the binding is only as valid as the view tree it was bound to.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class MainConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connection;

  @NonNull
  public final LinearLayout connectionDetail;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView linkSpeed;

  /**
   * This is the same object that getRoot returns, because bind assigns the cast root view to both
   * fields.
   */
  @NonNull
  public final LinearLayout mainConnection;

  private MainConnectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout connection,
      @NonNull LinearLayout connectionDetail, @NonNull TextView ipAddress,
      @NonNull TextView linkSpeed, @NonNull LinearLayout mainConnection) {
    this.rootView = rootView;
    this.connection = connection;
    this.connectionDetail = connectionDetail;
    this.ipAddress = ipAddress;
    this.linkSpeed = linkSpeed;
    this.mainConnection = mainConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater resolve the root's layout attributes against
    // that parent. Attaching is left to the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.connection;
      LinearLayout connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.connectionDetail;
      LinearLayout connectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (connectionDetail == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.linkSpeed;
      TextView linkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linkSpeed == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other type fails this cast with
      // ClassCastException before a binding is built.
      LinearLayout mainConnection = (LinearLayout) rootView;

      return new MainConnectionBinding((LinearLayout) rootView, connection, connectionDetail,
          ipAddress, linkSpeed, mainConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_nodata layout and exposes its no-data, no-location and scanning LinearLayout
 * sections as typed fields. The inflate overloads inflate the layout and delegate to bind. bind
 * checks the three ids in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class MainNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout noLocation;

  @NonNull
  public final LinearLayout scanning;

  private MainNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noData,
      @NonNull LinearLayout noLocation, @NonNull LinearLayout scanning) {
    this.rootView = rootView;
    this.noData = noData;
    this.noLocation = noLocation;
    this.scanning = scanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens only through the addView
    // call, which dereferences parent.
    View root = inflater.inflate(R.layout.main_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNodataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order of the checks decides what is reported: if both no_data and scanning are absent,
      // only no_data is named in the exception.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_location;
      LinearLayout noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.scanning;
      LinearLayout scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainNodataBinding((LinearLayout) rootView, noData, noLocation, scanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a resource error, so code that handles a
    // malformed layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

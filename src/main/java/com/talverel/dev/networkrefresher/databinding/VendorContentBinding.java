/*
 * Binds the vendor_content layout, which holds a SearchView, a ListView and an empty-state
 * TextView. The list and empty views use the platform ids android.R.id.list and
 * android.R.id.empty, and only the search field uses an app id. bind resolves them in the order
 * empty, list, search field, and inflate always finishes through bind.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class VendorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final SearchView vendorSearchText;

  private VendorContentBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull SearchView vendorSearchText) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.vendorSearchText = vendorSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached here. When attachToParent is true, the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vendor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This is a platform id, so a missing view is reported with the android package prefix, as
      // in android:id/empty, rather than with the app package.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.vendorSearchText;
      SearchView vendorSearchText = ViewBindings.findChildViewById(rootView, id);
      if (vendorSearchText == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new VendorContentBinding((LinearLayout) rootView, empty, list, vendorSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order empty, list, vendorSearchText is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

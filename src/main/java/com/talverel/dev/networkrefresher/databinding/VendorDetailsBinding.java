/*
 * Binds the vendor_details layout and exposes the vendor name and vendor MAC TextViews. inflate
 * creates the view tree and hands it to bind. bind looks up vendor_macs before vendor_name and
 * returns a binding only when both views exist.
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

public final class VendorDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vendorMacs;

  @NonNull
  public final TextView vendorName;

  private VendorDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView vendorMacs,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.vendorMacs = vendorMacs;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens only through addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vendor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.vendor_macs;
      TextView vendorMacs = ViewBindings.findChildViewById(rootView, id);
      if (vendorMacs == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // This line is reached only when both views were found. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new VendorDetailsBinding((LinearLayout) rootView, vendorMacs, vendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_notification layout's title, message and time text views plus its inner
 * rel_main container to final fields, going through the same inflate-then-bind path as the other
 * bindings and failing with a NullPointerException naming the first missing id.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationTxtMessage;

  @NonNull
  public final TextView notificationTxtTime;

  @NonNull
  public final TextView notificationTxtTitle;

  @NonNull
  public final RelativeLayout relMain;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private CustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationTxtMessage, @NonNull TextView notificationTxtTime,
      @NonNull TextView notificationTxtTitle, @NonNull RelativeLayout relMain) {
    this.rootView = rootView;
    this.notificationTxtMessage = notificationTxtMessage;
    this.notificationTxtTime = notificationTxtTime;
    this.notificationTxtTitle = notificationTxtTitle;
    this.relMain = relMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root; attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break carries the id of the view that was missing;
    // for example, a layout without notification_txt_time stops here with that id and skips the
    // last two lookups.
    missingId: {
      id = R.id.notification_txt_message;
      TextView notificationTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxtMessage == null) {
        break missingId;
      }

      id = R.id.notification_txt_time;
      TextView notificationTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxtTime == null) {
        break missingId;
      }

      id = R.id.notification_txt_title;
      TextView notificationTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxtTitle == null) {
        break missingId;
      }

      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      return new CustomNotificationBinding((RelativeLayout) rootView, notificationTxtMessage,
          notificationTxtTime, notificationTxtTitle, relMain);
    }
    // Reached only through a break; the resource name in the message identifies which of the four
    // views is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_loading layout's message container, main container, message text and round
 * progress bar to final fields, following the same flow as the other bindings: inflate detached,
 * optionally attach, then bind, which throws a NullPointerException naming the first missing id.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogLoadingMessageLayout;

  @NonNull
  public final RelativeLayout dialogLoadingRelMain;

  @NonNull
  public final TextView dialogLoadingTxtMessage;

  @NonNull
  public final ProgressBar roundProgress;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLoadingMessageLayout,
      @NonNull RelativeLayout dialogLoadingRelMain, @NonNull TextView dialogLoadingTxtMessage,
      @NonNull ProgressBar roundProgress) {
    this.rootView = rootView;
    this.dialogLoadingMessageLayout = dialogLoadingMessageLayout;
    this.dialogLoadingRelMain = dialogLoadingRelMain;
    this.dialogLoadingTxtMessage = dialogLoadingTxtMessage;
    this.roundProgress = roundProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself; attaching happens on the next
    // line and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the view being looked up, so a break leaves with the missing one; e.g. if
    // round_progress is absent, the first three lookups succeed and the error names
    // round_progress.
    missingId: {
      id = R.id.dialog_loading_message_layout;
      RelativeLayout dialogLoadingMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_loading_rel_main;
      RelativeLayout dialogLoadingRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_loading_txt_message;
      TextView dialogLoadingTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingTxtMessage == null) {
        break missingId;
      }

      id = R.id.round_progress;
      ProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and is only reached when no view was missing.
      return new DialogLoadingBinding((RelativeLayout) rootView, dialogLoadingMessageLayout,
          dialogLoadingRelMain, dialogLoadingTxtMessage, roundProgress);
    }
    // Only reached through a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

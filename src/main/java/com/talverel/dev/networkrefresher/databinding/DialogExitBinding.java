/*
 * Binds the dialog_exit layout to final fields: a logo image, header, message, and two button
 * containers with their labels. Callers either inflate the layout through one of the two inflate
 * overloads or bind a root they inflated themselves. Every path runs through bind, which looks up
 * the eleven child ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.dev.networkrefresher.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogExitImgLogo;

  @NonNull
  public final RelativeLayout dialogExitMessageLayout;

  @NonNull
  public final RelativeLayout dialogExitRelButtons;

  @NonNull
  public final RelativeLayout dialogExitRelCancel;

  @NonNull
  public final RelativeLayout dialogExitRelContinue;

  @NonNull
  public final RelativeLayout dialogExitRelHeader;

  @NonNull
  public final RelativeLayout dialogExitRelMain;

  @NonNull
  public final TextView dialogExitTxtCancel;

  @NonNull
  public final TextView dialogExitTxtContinue;

  @NonNull
  public final TextView dialogExitTxtHeader;

  @NonNull
  public final TextView dialogExitTxtMessage;

  /**
   * Private: bind is the only caller, so every field is known non-null once an instance exists.
   */
  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogExitImgLogo,
      @NonNull RelativeLayout dialogExitMessageLayout,
      @NonNull RelativeLayout dialogExitRelButtons, @NonNull RelativeLayout dialogExitRelCancel,
      @NonNull RelativeLayout dialogExitRelContinue, @NonNull RelativeLayout dialogExitRelHeader,
      @NonNull RelativeLayout dialogExitRelMain, @NonNull TextView dialogExitTxtCancel,
      @NonNull TextView dialogExitTxtContinue, @NonNull TextView dialogExitTxtHeader,
      @NonNull TextView dialogExitTxtMessage) {
    this.rootView = rootView;
    this.dialogExitImgLogo = dialogExitImgLogo;
    this.dialogExitMessageLayout = dialogExitMessageLayout;
    this.dialogExitRelButtons = dialogExitRelButtons;
    this.dialogExitRelCancel = dialogExitRelCancel;
    this.dialogExitRelContinue = dialogExitRelContinue;
    this.dialogExitRelHeader = dialogExitRelHeader;
    this.dialogExitRelMain = dialogExitRelMain;
    this.dialogExitTxtCancel = dialogExitTxtCancel;
    this.dialogExitTxtContinue = dialogExitTxtContinue;
    this.dialogExitTxtHeader = dialogExitTxtHeader;
    this.dialogExitTxtMessage = dialogExitTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached root, which can then be handed to
    // a dialog with setView or setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root, not the parent; when
    // the flag is set, addView below attaches it instead, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so leaving the block by break carries the id of the view that was
    // not found; only the return inside the block avoids the throw after it.
    missingId: {
      id = R.id.dialog_exit_img_logo;
      ImageView dialogExitImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitImgLogo == null) {
        break missingId;
      }

      id = R.id.dialog_exit_message_layout;
      RelativeLayout dialogExitMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_buttons;
      RelativeLayout dialogExitRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_cancel;
      // Example: a dialog_exit layout lacking dialog_exit_rel_cancel passes the first three
      // lookups, breaks here at the fourth, and the error message names dialog_exit_rel_cancel.
      RelativeLayout dialogExitRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_continue;
      RelativeLayout dialogExitRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_header;
      RelativeLayout dialogExitRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_main;
      RelativeLayout dialogExitRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_cancel;
      TextView dialogExitTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_continue;
      TextView dialogExitTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_header;
      TextView dialogExitTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_message;
      TextView dialogExitTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtMessage == null) {
        break missingId;
      }

      // All eleven children were found; the cast requires the layout's top element to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogExitBinding((RelativeLayout) rootView, dialogExitImgLogo,
          dialogExitMessageLayout, dialogExitRelButtons, dialogExitRelCancel, dialogExitRelContinue,
          dialogExitRelHeader, dialogExitRelMain, dialogExitTxtCancel, dialogExitTxtContinue,
          dialogExitTxtHeader, dialogExitTxtMessage);
    }
    // getResourceName converts the int id to its package:type/name string so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout edit that drops one of these ids surfaces on the first
    // bind rather than as a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

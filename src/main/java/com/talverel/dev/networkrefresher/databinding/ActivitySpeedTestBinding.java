/*
 * Holds typed references to the views of the activity_speed_test layout: a SpeedView gauge, a
 * start button, three value texts, a RelativeLayout container and a nested toolbar binding.
 * inflate builds the view tree and hands its root to bind, the only caller of the private
 * constructor. bind checks each required ID in order and either returns a binding with no null
 * fields or throws, naming the first missing ID.
 */
package com.talverel.dev.networkrefresher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.SpeedView;
import com.talverel.dev.networkrefresher.R;

public final class ActivitySpeedTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than looking
   * it up by ID.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final SpeedView speedTest;

  @NonNull
  public final Button speedTestBtnStart;

  @NonNull
  public final TextView speedTestTxtDownloadValue;

  @NonNull
  public final TextView speedTestTxtPingValue;

  @NonNull
  public final TextView speedTestTxtUploadValue;

  @NonNull
  public final RelativeLayout strengthRelGudgeWifi;

  @NonNull
  public final ActivityToolbarAppBinding toolbarActionbar;

  private ActivitySpeedTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull SpeedView speedTest,
      @NonNull Button speedTestBtnStart, @NonNull TextView speedTestTxtDownloadValue,
      @NonNull TextView speedTestTxtPingValue, @NonNull TextView speedTestTxtUploadValue,
      @NonNull RelativeLayout strengthRelGudgeWifi,
      @NonNull ActivityToolbarAppBinding toolbarActionbar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.speedTest = speedTest;
    this.speedTestBtnStart = speedTestBtnStart;
    this.speedTestTxtDownloadValue = speedTestTxtDownloadValue;
    this.speedTestTxtPingValue = speedTestTxtPingValue;
    this.speedTestTxtUploadValue = speedTestTxtUploadValue;
    this.strengthRelGudgeWifi = strengthRelGudgeWifi;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the signal-strength binding, false is passed so the parent only gives layout
    // parameters. Attaching is done explicitly and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException, not on the missing-ID path.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.speed_test;
      SpeedView speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.speed_test_btn_start;
      Button speedTestBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (speedTestBtnStart == null) {
        break missingId;
      }

      id = R.id.speed_test_txt_download_value;
      TextView speedTestTxtDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (speedTestTxtDownloadValue == null) {
        break missingId;
      }

      id = R.id.speed_test_txt_ping_value;
      TextView speedTestTxtPingValue = ViewBindings.findChildViewById(rootView, id);
      if (speedTestTxtPingValue == null) {
        break missingId;
      }

      id = R.id.speed_test_txt_upload_value;
      TextView speedTestTxtUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (speedTestTxtUploadValue == null) {
        break missingId;
      }

      // Same ID constant as the Wi-Fi gauge container in ActivitySignalStrengthBinding. The search
      // covers only this root's tree, so using the ID in both layouts causes no mix-up.
      id = R.id.strength_rel_gudge_wifi;
      RelativeLayout strengthRelGudgeWifi = ViewBindings.findChildViewById(rootView, id);
      if (strengthRelGudgeWifi == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ActivityToolbarAppBinding binding_toolbarActionbar = ActivityToolbarAppBinding.bind(toolbarActionbar);

      // rootView is passed both as the root and, through activityMain, as a public field, so
      // getRoot() and activityMain return the same view.
      return new ActivitySpeedTestBinding((RelativeLayout) rootView, activityMain, speedTest,
          speedTestBtnStart, speedTestTxtDownloadValue, speedTestTxtPingValue,
          speedTestTxtUploadValue, strengthRelGudgeWifi, binding_toolbarActionbar);
    }
    // Reached only by a break; it turns the last ID tried into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the splash layout's view tree in an object holding typed references to its RelativeLayout
 * root and four descendant views. Both inflate overloads build the tree and pass its root to bind,
 * which does every lookup and either returns a binding whose fields are all non-null or throws.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talverel.dev.networkrefresher.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieRoundAnimation;

  @NonNull
  public final ImageView splashImgLogo;

  @NonNull
  public final TextView splashTxt1;

  @NonNull
  public final TextView splashTxt2;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieRoundAnimation, @NonNull ImageView splashImgLogo,
      @NonNull TextView splashTxt1, @NonNull TextView splashTxt2) {
    this.rootView = rootView;
    this.lottieRoundAnimation = lottieRoundAnimation;
    this.splashImgLogo = splashImgLogo;
    this.splashTxt1 = splashTxt1;
    this.splashTxt2 = splashTxt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, and false makes the call return the root
    // itself instead of the parent; attaching is left to the next lines.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_round_animation;
      // The lookup searches below rootView, not rootView itself, and the assignment casts the
      // result, so a view with this id but of another class throws ClassCastException instead of
      // the missing-view error.
      LottieAnimationView lottieRoundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieRoundAnimation == null) {
        break missingId;
      }

      id = R.id.splash_img_logo;
      ImageView splashImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashImgLogo == null) {
        break missingId;
      }

      id = R.id.splash_txt_1;
      TextView splashTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (splashTxt1 == null) {
        break missingId;
      }

      id = R.id.splash_txt_2;
      TextView splashTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (splashTxt2 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, lottieRoundAnimation,
          splashImgLogo, splashTxt1, splashTxt2);
    }
    // id keeps its last assigned value, so only the first missing view in check order is named; if
    // splash_img_logo and splash_txt_2 are both absent, the message names splash_img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

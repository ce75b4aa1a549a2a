/*
 * Provides typed access to the root ConstraintLayout of the profile form content layout. Since no
 * child view is bound, bind only null-checks and casts the view it receives.
 */
package com.cyvidex.mybusworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvidex.mybusworker.R;

public final class ContentProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentProfileFormBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the root the parent's layout params
    // while inflate returns the root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ContentProfileFormBinding((ConstraintLayout) rootView);
  }
}

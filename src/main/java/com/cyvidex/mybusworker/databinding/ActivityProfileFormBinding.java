/*
 * Holds typed references to the root ConstraintLayout of the profile form activity layout and to
 * its WebView. bind looks up the WebView by id and fails with the resource name if it is absent,
 * so a binding object always carries both views.
 */
package com.cyvidex.mybusworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvidex.mybusworker.R;

public final class ActivityProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction, because bind throws before construction if the view is missing.
   */
  @NonNull
  public final WebView profileFormWebView;

  private ActivityProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView profileFormWebView) {
    this.rootView = rootView;
    this.profileFormWebView = profileFormWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up, so that after break the error message can name exactly the
    // view that was missing.
    missingId: {
      id = R.id.profileFormWebView;
      WebView profileFormWebView = rootView.findViewById(id);
      if (profileFormWebView == null) {
        break missingId;
      }

      return new ActivityProfileFormBinding((ConstraintLayout) rootView, profileFormWebView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

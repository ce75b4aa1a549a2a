/*
 * Binds the password content layout, holding its root ConstraintLayout and the WebView pwdWebView.
 * bind finds the WebView by id and, if it is absent, throws an exception naming its resource, so
 * an instance always has both views.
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

public final class ContentPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView pwdWebView;

  private ContentPwdBinding(@NonNull ConstraintLayout rootView, @NonNull WebView pwdWebView) {
    this.rootView = rootView;
    // Never null, because construction only happens after a successful lookup in bind.
    this.pwdWebView = pwdWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and adding to it is done separately, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips construction and reaches the error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.pwdWebView;
      WebView pwdWebView = rootView.findViewById(id);
      if (pwdWebView == null) {
        break missingId;
      }

      return new ContentPwdBinding((ConstraintLayout) rootView, pwdWebView);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

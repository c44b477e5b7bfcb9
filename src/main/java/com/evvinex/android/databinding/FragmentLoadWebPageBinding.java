/*
 * Typed handle for fragment_load_web_page that holds its progress bar, loading text and web view,
 * each set once in the constructor. The static inflate and bind overloads work as in
 * FragmentHomeBinding: the short forms add DataBindingUtil's default component, and the long forms
 * inflate R.layout.fragment_load_web_page or wrap an existing view through ViewDataBinding.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;

public abstract class FragmentLoadWebPageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order is progress bar, loading text, web view, and
   * FragmentLoadWebPageBindingImpl casts its slots to match that order.
   */
  public FragmentLoadWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView txtLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.txtLoading = txtLoading;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLoadWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoadWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoadWebPageBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_load_web_page.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before its binding is returned.
    return ViewDataBinding.<FragmentLoadWebPageBinding>inflateInternal(inflater, R.layout.fragment_load_web_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoadWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<FragmentLoadWebPageBinding>inflateInternal(inflater, R.layout.fragment_load_web_page, null, false, component);
  }

  @Deprecated
  public static FragmentLoadWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (FragmentLoadWebPageBinding)bind(component, view, R.layout.fragment_load_web_page);
  }
}

/*
 * Builds WebViewManager objects by asking the WebView provider for a view and passing it to the
 * constructor.
 */
package com.fenrevo.vip.niceHttp;

import android.webkit.WebView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewManager_Factory implements Factory<WebViewManager> {
  private final Provider<WebView> webViewProvider;

  public WebViewManager_Factory(Provider<WebView> webViewProvider) {
    this.webViewProvider = webViewProvider;
  }

  @Override
  public WebViewManager get() {
    // The provider is asked again on every call and this factory caches nothing, so whether the
    // WebView is shared depends on the provider's scope.
    return newInstance(webViewProvider.get());
  }

  public static WebViewManager_Factory create(Provider<WebView> webViewProvider) {
    return new WebViewManager_Factory(webViewProvider);
  }

  public static WebViewManager newInstance(WebView webView) {
    return new WebViewManager(webView);
  }
}

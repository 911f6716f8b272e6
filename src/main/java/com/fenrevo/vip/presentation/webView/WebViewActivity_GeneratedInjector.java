package com.fenrevo.vip.presentation.webView;

/**
 * The component implements this to fill WebViewActivity's injected fields.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}

/*
 * Supplies WebChromeClientCustem objects through the Factory interface; get and newInstance both
 * call the no-argument constructor, so each call returns a separate client.
 */
package com.fenrevo.vip.niceHttp.webView;

import dagger.internal.Factory;

public final class WebChromeClientCustem_Factory implements Factory<WebChromeClientCustem> {
  @Override
  public WebChromeClientCustem get() {
    return newInstance();
  }

  public static WebChromeClientCustem_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebChromeClientCustem newInstance() {
    return new WebChromeClientCustem();
  }

  /**
   * The nested holder creates the single shared factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WebChromeClientCustem_Factory INSTANCE = new WebChromeClientCustem_Factory();
  }
}

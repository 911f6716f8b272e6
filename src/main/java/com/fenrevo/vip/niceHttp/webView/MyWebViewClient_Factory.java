/*
 * Supplies MyWebViewClient objects through the Factory interface; get and newInstance both call
 * the no-argument constructor, so each call returns a new client.
 */
package com.fenrevo.vip.niceHttp.webView;

import dagger.internal.Factory;

public final class MyWebViewClient_Factory implements Factory<MyWebViewClient> {
  @Override
  public MyWebViewClient get() {
    return newInstance();
  }

  public static MyWebViewClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyWebViewClient newInstance() {
    return new MyWebViewClient();
  }

  /**
   * The holder class delays creating the one shared factory until create first reads INSTANCE,
   * using class initialization.
   */
  private static final class InstanceHolder {
    private static final MyWebViewClient_Factory INSTANCE = new MyWebViewClient_Factory();
  }
}

/*
 * Dagger factory for a WebView built from the Application plus the two client objects. get
 * resolves all three providers, in the order app, client, chrome, and passes them to
 * AppModule.provideWebView; the factory caches nothing, so each get asks the module again.
 */
package com.fenrevo.vip.di;

import android.app.Application;
import android.webkit.WebView;

import com.fenrevo.vip.niceHttp.webView.MyWebViewClient;
import com.fenrevo.vip.niceHttp.webView.WebChromeClientCustem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideWebViewFactory implements Factory<WebView> {
  private final Provider<Application> appProvider;

  private final Provider<MyWebViewClient> clientProvider;

  private final Provider<WebChromeClientCustem> chromeProvider;

  public AppModule_ProvideWebViewFactory(Provider<Application> appProvider,
      Provider<MyWebViewClient> clientProvider, Provider<WebChromeClientCustem> chromeProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
    this.chromeProvider = chromeProvider;
  }

  @Override
  public WebView get() {
    // Arguments are evaluated left to right, so the Application is resolved before either client;
    // a provider that throws stops the later ones from running.
    return provideWebView(appProvider.get(), clientProvider.get(), chromeProvider.get());
  }

  public static AppModule_ProvideWebViewFactory create(Provider<Application> appProvider,
      Provider<MyWebViewClient> clientProvider, Provider<WebChromeClientCustem> chromeProvider) {
    return new AppModule_ProvideWebViewFactory(appProvider, clientProvider, chromeProvider);
  }

  public static WebView provideWebView(Application app, MyWebViewClient client,
      WebChromeClientCustem chrome) {
    // A null WebView from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebView(app, client, chrome));
  }
}

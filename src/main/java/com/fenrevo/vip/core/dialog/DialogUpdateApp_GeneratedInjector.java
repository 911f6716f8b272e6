/*
 * Declares the method that injects dependencies into a DialogUpdateApp.
 */
package com.fenrevo.vip.core.dialog;

public interface DialogUpdateApp_GeneratedInjector {
  void injectDialogUpdateApp(DialogUpdateApp dialogUpdateApp);
}

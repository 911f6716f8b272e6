/*
 * Declares the method that injects dependencies into a DialogShowQuality.
 */
package com.fenrevo.vip.core.dialog;

public interface DialogShowQuality_GeneratedInjector {
  void injectDialogShowQuality(DialogShowQuality dialogShowQuality);
}

/*
 * Declares the method that injects dependencies into a DialogNotFoundXmPlayer.
 */
package com.fenrevo.vip.core.dialog;

public interface DialogNotFoundXmPlayer_GeneratedInjector {
  void injectDialogNotFoundXmPlayer(DialogNotFoundXmPlayer dialogNotFoundXmPlayer);
}

/*
 * Declares the hook Hilt calls to inject members into a SettengsActivity.
 */
package com.fenrevo.vip.presentation.settings;

public interface SettengsActivity_GeneratedInjector {
  void injectSettengsActivity(SettengsActivity settengsActivity);
}

/*
 * Declares the hook Hilt calls to inject members into a SettingsTvActivity.
 */
package com.fenrevo.vip.presentation.tv;

public interface SettingsTvActivity_GeneratedInjector {
  void injectSettingsTvActivity(SettingsTvActivity settingsTvActivity);
}

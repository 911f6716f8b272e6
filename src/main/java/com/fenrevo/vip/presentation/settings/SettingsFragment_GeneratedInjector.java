/*
 * Declares the hook Hilt calls to inject members into a SettingsFragment.
 */
package com.fenrevo.vip.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

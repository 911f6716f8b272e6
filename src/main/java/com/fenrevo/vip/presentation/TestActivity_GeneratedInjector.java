package com.fenrevo.vip.presentation;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}

/*
 * Declares one method that fills an EspoActivity's injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail;

public interface EspoActivity_GeneratedInjector {
  void injectEspoActivity(EspoActivity espoActivity);
}

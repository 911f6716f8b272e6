/*
 * Declares one method, through which a component injects dependencies into a MyCima instance.
 */
package com.fenrevo.vip;

public interface MyCima_GeneratedInjector {
  void injectMyCima(MyCima myCima);
}

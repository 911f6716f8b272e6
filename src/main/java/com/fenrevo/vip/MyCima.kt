/*
 * Application class that Hilt treats as the root of its dependency container.
 */
package com.fenrevo.vip

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyCima : Hilt_MyCima()

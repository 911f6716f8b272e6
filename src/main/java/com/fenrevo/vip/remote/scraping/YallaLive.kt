/*
 * Declares an empty injectable class with no members or behavior.
 */
package com.fenrevo.vip.remote.scraping

import javax.inject.Inject

class YallaLive @Inject constructor() {
}

/*
 * Lists three sites as enum constants with no data attached.
 */
package com.fenrevo.vip.remote.model.config

enum class WEBSITE {
    TopCinema,
    Qiste3ishk,
    Akwam
}

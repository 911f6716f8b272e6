/*
 * Declares an empty final class with no members, fields or behaviour.
 */
package com.fenrevo.vip;

public final class MyCima_ComponentTreeDeps {
}

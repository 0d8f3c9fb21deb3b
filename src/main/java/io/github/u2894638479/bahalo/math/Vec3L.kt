/*
 * Integer block position; distanceTo is the straight-line distance, e.g. (0, 64, 0) to (4, 64, 0)
 * gives 4.0.
 */
package io.github.u2894638479.bahalo.math

import kotlin.math.sqrt

data class Vec3L(val x: Long, val y: Long, val z: Long) {
    fun toVec3D() = Vec3D(x.toDouble(), y.toDouble(), z.toDouble())
    fun distanceTo(other: Vec3L) = sqrt(listOf(x - other.x, y - other.y, z - other.z).sumOf { it * it }.toDouble())
}

/*
 * A point in doubles; plus returns a shifted copy and leaves this one unchanged.
 */
package io.github.u2894638479.bahalo.math

data class Vec3D(val x: Double, val y: Double, val z: Double) {
    fun plus(x: Double, y: Double, z: Double) = Vec3D(this.x + x, this.y + y, this.z + z)
}

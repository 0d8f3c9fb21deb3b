/*
 * Stores a rim direction as cosine, sine and color, and Scope writes lists of them as quads
 * through one consumer and matrix. Each quad spans radius r1 at height y1 to r2 at y2. The angle
 * gives x = cos·r and z = sin·r, and the horizontal normal (cos, 0, sin) points outward.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.kotlinmcui.math.Color
import net.minecraft.class_4588
import org.joml.Matrix4f
import org.joml.Vector4f

class AngleInfo(val cos: Float, val sin: Float, val color: Color) {
    class Scope(val consumer: class_4588, val matrix: Matrix4f) {
        fun ring(angles: List<AngleInfo>, r1: Double, r2: Double, y1: Double, y2: Double) {
            // n angles give n−1 quads of four vertices, so a closed ring must repeat its first
            // angle at the end.
            angles.zipWithNext { a, b ->
                vertex(a, r1, y1, 0f, 0f)
                vertex(a, r2, y2, 0f, 1f)
                vertex(b, r2, y2, 1f, 1f)
                vertex(b, r1, y1, 1f, 0f)
            }
        }

        private fun vertex(angle: AngleInfo, radius: Double, y: Double, u: Float, v: Float) = angle.run {
            val pos = matrix.transform(Vector4f(cos * radius.toFloat(), y.toFloat(), sin * radius.toFloat(), 1f))
            consumer.method_23919(pos.x, pos.y, pos.z, color.r, color.g, color.b, color.a, u, v, 655360, 0xF000F0, cos, 0f, sin)
        }
    }
}

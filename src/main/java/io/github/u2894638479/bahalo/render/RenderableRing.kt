/*
 * Draws one beacon ring at a position together with that beacon's beam. render draws the
 * configured beacon ring with its radius multiplied by level, so radius 1 at level 2 gives 2.
 * renderBeam draws each segment as a square column of four side quads, half-width 0.25, starting
 * one block above pos.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3D
import net.minecraft.class_1921
import net.minecraft.class_243
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class RenderableRing(val pos: Vec3D, val segments: List<ColorSampler.Segment>, val count: Int, val level: Int) {
    fun render(rp: RenderParam) = rp.stack {
        rp.ms.method_22904(pos.x, pos.y, pos.z)
        val info = Config.instance.beacon
        renderRingAt(rp, info.copy(radius = info.radius * level), segments, class_243(pos.x, pos.y, pos.z))
    }

    fun renderBeam(rp: RenderParam) = rp.stack {
        rp.ms.method_22904(pos.x, pos.y + 1, pos.z)
        val consumer = rp.vc.getBuffer(class_1921.method_23592(Entry.texture, false))
        val scope = AngleInfo.Scope(consumer, rp.ms.method_23760().method_23761())
        var y = 0.0
        segments.forEach {
            // Uses five points, 0..4 inclusive, because the fifth equals the first, which closes
            // the square into four quads.
            val square = (0..4).map { i -> AngleInfo(cos(i * PI / 2).toFloat(), sin(i * PI / 2).toFloat(), it.color) }
            scope.ring(square, 0.25, 0.25, y, y + it.height)
            // Each segment starts where the last ended: heights 10 then 5 span 0–10 and 10–15.
            y += it.height
        }
    }
}

/*
 * Places one configured ring and its sub-rings relative to the current matrix. The outer stack
 * applies yaw, pitch and the ring's height, and those stay shared by the sub-rings. An inner stack
 * adds the ring's own spin, picks the side count and draws it. Each sub-ring gets its own spin and
 * is pushed out by the parent radius, then drawn by a recursive call with zero yaw and pitch.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.ColorSampler
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.config.RingInfo
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_243
import net.minecraft.class_7833
import org.joml.Vector4f
import kotlin.math.PI
import kotlin.math.max

@Environment(EnvType.CLIENT)
fun renderRingAt(
    rp: RenderParam,
    ringInfo: RingInfo,
    segments: List<ColorSampler.Segment>,
    pos: class_243,
    yaw: Double = 0.0,
    pitch: Double = 0.0,
) {
    rp.stack {
        // Turns by π minus the yaw, and pitch is applied negated on the next line.
        rp.ms.method_22907(class_7833.field_40716.rotation(PI.toFloat() -yaw.toFloat()))
        rp.ms.method_22907(class_7833.field_40714.rotation(-pitch.toFloat()))
        rp.ms.method_22904(0.0, ringInfo.height, 0.0)
        rp.stack {
            val sides = if (ringInfo.autoSide) {
                val currentMatrix = rp.ms.method_23760().method_23761()
                val origin = Vector4f(0f, 0f, 0f, 1f)
                val transformed = origin.mul(currentMatrix)
                // The distance to (0, 0, 0, w) is the length of the transformed origin's xyz, that
                // is, its distance from the view origin.
                val distance = transformed.distance(0f, 0f, 0f, transformed.w).toDouble()
                (Config.instance.special.lodPrecision * ringInfo.radius / max(distance, ringInfo.radius)).toInt() + 10
            } else ringInfo.sides
            val columnSides = Config.instance.special.columnSides
            val angle = rotation(rp.tick, rp.tickDelta, ringInfo.cycle)
            val color = ringInfo.sampler.sample(segments)
            rp.ms.method_22907(class_7833.field_40716.rotation(angle.toFloat()))
            // A negative rotation also mirrors x, which flips the ring's winding for reversed
            // cycles.
            if (angle < 0) rp.ms.method_22905(-1f, 1f, 1f)
            renderRing(rp, ringInfo.radius, ringInfo.width, sides, columnSides) { ringInfo.style.color(it, color) }
        }
        ringInfo.subRings.forEach {
            rp.stack {
                val angle = rotation(rp.tick, rp.tickDelta, it.cycle)
                rp.ms.method_22907(class_7833.field_40716.rotation(angle.toFloat()))
                // Moves the sub-ring out to the parent's radius, with a 0.01 lift, after its own
                // spin.
                rp.ms.method_22904(0.0, 0.01, ringInfo.radius)
                renderRingAt(rp,it.ringInfo,segments,pos)
            }
        }
    }
}

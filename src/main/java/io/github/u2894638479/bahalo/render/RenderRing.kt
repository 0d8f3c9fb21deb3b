/*
 * Tessellates a ring as a tube. The loop around the ring gets sides segments, each with a colour
 * from colorBy0to1. The cross-section circle of the given width gets columnSides steps, and each
 * neighbouring pair of cross-section angles becomes one band via ring.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.kotlinmcui.math.Color
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1921
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

@Environment(EnvType.CLIENT)
fun renderRing(
    rp: RenderParam,
    radius: Double,
    width: Double,
    sides: Int,
    columnSides: Int,
    colorBy0to1:(Double)->Color
) {
    val sides = max(sides,0)
    val consumer = rp.vc.getBuffer(class_1921.method_23592(Entry.texture, true))
    val modelMatrix = rp.ms.method_23760().method_23761()
    // The range yields sides + 1 angles, so the last equals 2π and closes the loop; sides 4 gives
    // 0, π/2, π, 3π/2, 2π.
    val angles = (0..sides).map { 2 * PI * it / sides }.map {
        val cos = cos(it).toFloat()
        val sin = sin(it).toFloat()
        // Dividing by 2π maps the angle to a 0 to 1 fraction around the ring for the colour
        // function.
        val color = colorBy0to1(it/(2*PI))
        AngleInfo(cos, sin, color)
    }
    AngleInfo.Scope(consumer, modelMatrix).run {
        // Stretches the cross-section's radial offset by 1/cos(π/sides); for 4 sides this is about
        // 1.414.
        val hScale = 1/ cos(PI/sides)
        val columnAngles = (0..columnSides).map { 2 * PI * it / columnSides }
        // Each consecutive pair (a, b) is one band: width·sin gives its radial offset and
        // width·cos its height.
        columnAngles.asReversed().zipWithNext { a,b->
            ring(
                angles,
                radius + width * sin(a) * hScale,
                radius + width * sin(b) * hScale,
                width * cos(a),
                width * cos(b)
            )
        }
    }
}

/*
 * Describes a ring's shape, spin cycle in ticks, coloring and style. Each SubRing pairs its own
 * cycle with a full RingInfo, so rings can nest to any depth.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.math.Color

data class RingInfo(
    val radius: Double = 1.0,
    val width: Double = 0.1,
    val height: Double = 1.0,
    val sides: Int = 32,
    val autoSide: Boolean = true,
    val cycle: Double = 200.0,
    val sampler: ColorSampler = ColorSampler(Color(1f, 1f, 1f)),
    val style: RingStyle = RingStyle.SOLID,
    val subRings: List<SubRing> = emptyList(),
) {
    data class SubRing(val cycle: Double, val ringInfo: RingInfo)
}

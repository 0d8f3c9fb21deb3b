package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.math.Color

data class ColorSampler(val color: Color) {
    data class Segment(val color: Color, val height: Int)

    // Beam segments go from the bottom up: the top one is what is seen from afar.
    fun sample(segments: List<Segment>) = segments.lastOrNull()?.color ?: color
}

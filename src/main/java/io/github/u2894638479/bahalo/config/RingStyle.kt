/*
 * FADE multiplies alpha by position, so alpha 1 at position 0.25 gives 0.25; SOLID leaves the
 * color as is.
 */
package io.github.u2894638479.bahalo.config

import io.github.u2894638479.kotlinmcui.math.Color

enum class RingStyle {
    SOLID, FADE;

    fun color(position: Double, color: Color) = if (this == FADE) color.copy(a = color.a * position.toFloat()) else color
}

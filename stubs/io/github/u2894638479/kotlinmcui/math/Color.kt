// Plain stand-in for kotlinmcui's Color: four channels from 0 to 1.
package io.github.u2894638479.kotlinmcui.math

data class Color(val r: Float, val g: Float, val b: Float, val a: Float = 1f)

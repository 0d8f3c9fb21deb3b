/*
 * One cached beacon: its beam segments, listed bottom up, and its level.
 */
package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.config.ColorSampler

data class BeaconCache(val segments: List<ColorSampler.Segment>, val level: Int)

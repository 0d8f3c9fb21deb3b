/*
 * Keeps cached beacons per world, keyed by block position; get creates a world's empty map on
 * first lookup, so callers can add to the result directly.
 */
package io.github.u2894638479.bahalo.cache

import io.github.u2894638479.bahalo.math.Vec3L

object BeaconCacheMap {
    private val worlds = mutableMapOf<WorldKey, MutableMap<Vec3L, BeaconCache>>()
    operator fun get(key: WorldKey) = worlds.getOrPut(key) { mutableMapOf() }
}

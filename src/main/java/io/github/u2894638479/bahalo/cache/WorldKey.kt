/*
 * Map key for a world; current is the world of the last rendered frame, and it stays null until
 * one is rendered.
 */
package io.github.u2894638479.bahalo.cache

import net.minecraft.class_5321

data class WorldKey(val key: class_5321) {
    companion object {
        var current: WorldKey? = null
    }
}

/*
 * Draws every ring configured for a player's name, 1.5 units above the entity's origin, each
 * turned by the player's yaw and pitch converted from degrees to radians.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.config.Config
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_742
import kotlin.math.PI

@Environment(EnvType.CLIENT)
fun renderPlayerRing(rp:RenderParam, entity: class_742) = rp.stack {
    rp.ms.method_22904(0.0, 1.5, 0.0)
    Config.instance.players.get(entity.method_5477().string).forEach {
        val yaw = entity.method_36454()* PI / 180
        val pitch = entity.method_36455()* PI / 180
        renderRingAt(rp, it, emptyList(), entity.method_19538(), yaw, pitch)
    }
}

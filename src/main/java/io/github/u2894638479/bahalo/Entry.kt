/*
 * Hooks the mod into client rendering by registering the renderer for the cached-beacon entity
 * type and a listener that runs after entities each frame. The listener records the current world
 * in WorldKey.current and adds a ClientCacheBeacons entity if the world has none. It then builds a
 * RenderParam from the context and world time, and draws each player's ring with the matrix stack
 * moved to that player's position relative to the camera.
 */
package io.github.u2894638479.bahalo

import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.render.ClientCacheBeacons
import io.github.u2894638479.bahalo.render.ClientCacheBeaconsRenderer
import io.github.u2894638479.bahalo.render.RenderParam
import io.github.u2894638479.bahalo.render.renderPlayerRing
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.minecraft.class_2960

@Environment(EnvType.CLIENT)
object Entry : ClientModInitializer {
    val texture = class_2960("textures/entity/beacon_beam.png")

    override fun onInitializeClient() {
        EntityRendererRegistry.register(ClientCacheBeacons.TYPE, ::ClientCacheBeaconsRenderer)
        WorldRenderEvents.AFTER_ENTITIES.register { context ->
            val world = context.world()
            WorldKey.current = WorldKey(world.method_27983())
            if (world.method_18112().none { it is ClientCacheBeacons }) world.method_53875(ClientCacheBeacons(world))
            val rp = RenderParam(context.consumers(), context.matrixStack(), world.method_8510(), context.tickDelta())
            val camera = context.camera().method_19326()
            world.method_18456().forEach {
                // Push and pop keep one player's translation from adding to the next player's.
                rp.stack {
                    val pos = it.method_30950(rp.tickDelta)
                    // Gives the camera-relative offset: a player at (10, 64, 0) with the camera at
                    // the origin moves the stack by (10, 64, 0).
                    rp.ms.method_22904(pos.field_1352 - camera.field_1352, pos.field_1351 - camera.field_1351, pos.field_1350 - camera.field_1350)
                    renderPlayerRing(rp, it)
                }
            }
        }
    }
}

package io.github.u2894638479.bahalo.render

import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1937

// One entity a world, through whose renderer the game draws every cached beacon.
class ClientCacheBeacons(world: class_1937) : class_1297(TYPE, world) {
    companion object {
        val TYPE = class_1299<ClientCacheBeacons>()
    }
}

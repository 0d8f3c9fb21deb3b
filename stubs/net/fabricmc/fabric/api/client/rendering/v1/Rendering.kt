// Plain stand-in for Fabric API's client rendering hooks: it keeps what the mod registers, for the game's part to call.
package net.fabricmc.fabric.api.client.rendering.v1

import net.minecraft.*

object EntityRendererRegistry {
    val factories = mutableMapOf<class_1299<*>, class_5617<*>>()
    fun <T : class_1297> register(type: class_1299<out T>, factory: class_5617<T>) = factories.put(type, factory)
}

class Event<T> {
    val listeners = mutableListOf<T>()
    fun register(listener: T) = listeners.add(listener)
}

object WorldRenderEvents {
    val AFTER_ENTITIES = Event<AfterEntities>()
    fun interface AfterEntities {
        fun afterEntities(context: WorldRenderContext)
    }
}

interface WorldRenderContext {
    fun world(): class_638
    fun matrixStack(): class_4587
    fun consumers(): class_4597
    fun tickDelta(): Float
    fun camera(): class_4184
}

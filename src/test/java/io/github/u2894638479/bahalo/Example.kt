/*
 * Plays the game's side for tests and main. Game renders every world entity through its registered
 * factory, then fires the after-entities listeners, recording vertex positions. Fixtures give
 * three red one-segment beacons and configs with rings for Alex only. main prints vertex counts
 * and bounds for two frames, caching the beacons only after the first.
 */
package io.github.u2894638479.bahalo

import io.github.u2894638479.bahalo.cache.*
import io.github.u2894638479.bahalo.config.*
import io.github.u2894638479.bahalo.math.Vec3L
import io.github.u2894638479.kotlinmcui.math.Color
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.minecraft.*
import org.joml.Vector3f

// The game's part for one world: it hands itself to the mod as render context and buffers, and keeps each vertex written.
class Game(id: String, vararg players: String) : class_4597, WorldRenderContext {
    val world = class_638(class_5321(class_2960(id))).apply { players.forEach { this.players += class_742(this, it) } }
    private val vertices = mutableListOf<Vector3f>()
    /**
     * Keeps only positions; color, texture, light and normal arguments are dropped.
     */
    override fun getBuffer(layer: class_1921) = class_4588 { x, y, z, _, _, _, _, _, _, _, _, _, _, _ -> vertices += Vector3f(x, y, z) }
    override fun world() = world
    /**
     * Returns a fresh stack on each call; Entry asks once per frame.
     */
    override fun matrixStack() = class_4587()
    override fun consumers() = this
    override fun tickDelta() = 0f
    /**
     * Fixes the camera at the origin, so camera-relative offsets equal world positions.
     */
    override fun camera() = class_4184(class_243(0.0, 0.0, 0.0))

    @Suppress("UNCHECKED_CAST")
    fun frame() = vertices.also {
        it.clear()
        // Entities render before the listeners, so an entity the listener adds is first drawn in
        // the next frame.
        world.method_18112().forEach { entity ->
            val ms = class_4587().apply { entity.pos.run { method_22904(field_1352, field_1351, field_1350) } }
            (EntityRendererRegistry.factories[entity.type]!!.create(null) as class_897<class_1297>).method_3936(entity, 0f, 0f, ms, this, 0)
        }
        WorldRenderEvents.AFTER_ENTITIES.listeners.forEach { it.afterEntities(this) }
    }
}

/**
 * Level 1, with one red segment 10 blocks tall.
 */
val red = BeaconCache(listOf(ColorSampler.Segment(Color(1f, 0f, 0f), 10)), 1)
val beacons = mapOf(Vec3L(0, 64, 0) to red, Vec3L(4, 64, 0) to red, Vec3L(100, 64, 0) to red)

fun alexRings(ring: RingInfo) = Config(players = Config.Players(mapOf("Alex" to listOf(ring))))

fun main() {
    Entry.onInitializeClient()
    Config.instance = alexRings(RingInfo())
    val game = Game("example", "Alex", "Steve")
    // On the first pass the cache is still empty, so only player rings appear.
    repeat(2) {
        val v = game.frame()
        println("${v.size} vertices, " + "xyz".mapIndexed { i, c -> "$c ${v.minOf { it[i] }}..${v.maxOf { it[i] }}" }.joinToString())
        BeaconCacheMap[WorldKey.current!!] += beacons
    }
}

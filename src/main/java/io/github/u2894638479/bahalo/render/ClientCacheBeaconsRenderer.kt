/*
 * Draws every cached beacon ring of the current world from this entity's renderer, rather than
 * anything tied to the entity itself. The render call builds a RenderParam from the world time and
 * tick delta, then moves the matrix by the negative interpolated entity position so absolute
 * cached coordinates land in place. cachedBeacons turns the cache map into RenderableRing objects,
 * each drawn as a ring and a beam. When combining is enabled, beacons with equal segments that
 * chain within the configured radius merge into one ring.
 */
package io.github.u2894638479.bahalo.render

import io.github.u2894638479.bahalo.Entry
import io.github.u2894638479.bahalo.cache.BeaconCache
import io.github.u2894638479.bahalo.cache.BeaconCacheMap
import io.github.u2894638479.bahalo.cache.WorldKey
import io.github.u2894638479.bahalo.config.Config
import io.github.u2894638479.bahalo.math.Vec3D
import io.github.u2894638479.bahalo.math.Vec3L
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1297
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4604
import net.minecraft.class_5617
import net.minecraft.class_897

@Environment(EnvType.CLIENT)
class ClientCacheBeaconsRenderer(ctx: class_5617.class_5618?): class_897<ClientCacheBeacons>(ctx) {
    override fun method_3931(entity: ClientCacheBeacons?): class_2960 = Entry.texture
    /**
     * Always returns true, so the frustum and position arguments never cause this entity to be
     * skipped.
     */
    override fun method_3933(
        entity: ClientCacheBeacons?,
        frustum: class_4604?,
        x: Double,
        y: Double,
        z: Double
    ): Boolean = true

    override fun method_3936(
        entity: ClientCacheBeacons,
        yaw: Float,
        tickDelta: Float,
        matrices: class_4587,
        vertexConsumers: class_4597,
        light: Int
    ) {
        val world: class_1937? = entity.method_37908()
        // A missing world falls back to tick 0, so animations still get a time value.
        val param = RenderParam(vertexConsumers, matrices, world?.method_8510() ?: 0L, tickDelta)
        render(param, entity)
    }

    fun render(rp: RenderParam, entity: class_1297) {
        if(!Config.instance.special.clientCache) return
        rp.stack {
            val pos = entity.method_30950(rp.tickDelta)
            // Cancels the entity's own interpolated position, so ring positions taken from
            // absolute block coordinates are drawn where those blocks are.
            rp.ms.method_22904(-pos.field_1352, -pos.field_1351, -pos.field_1350)
            cachedBeacons().forEach {
                it.render(rp)
                it.renderBeam(rp)
            }
        }
    }

    override fun method_23169(entity: ClientCacheBeacons?, tickDelta: Float): class_243 = class_243(0.0,0.0,0.0)

    private fun cachedBeacons(): List<RenderableRing> {
        // Without a current world key there is no cache to read, so nothing is drawn.
        val current = WorldKey.current ?: return emptyList()
        val map = BeaconCacheMap[current]
        if(!Config.instance.special.combineBeacon) {
            // The +0.5 on x and z centres each ring on its block column, and each ring counts one
            // beacon.
            return map.map { RenderableRing(it.key.toVec3D().plus(0.5,0.0,0.5),it.value.segments,1,it.value.level) }
        }
        val lists = mutableListOf<MutableList<Map.Entry<Vec3L, BeaconCache>>>()
        map.entries.forEach { entry ->
            // the first group close to this entry takes it, later close groups are merged into that one
            var list: MutableList<Map.Entry<Vec3L, BeaconCache>>? = null
            // Example: groups A and B each hold a member close to this entry. A comes first, so it
            // takes the entry and becomes list. B is then appended to A and removed. Because of
            // this chaining, one group can span more than the combine radius.
            lists.removeIf inner@ {
                val found = it.firstOrNull{ e -> e.shouldCombine(entry) } != null
                if(!found) return@inner false
                val l = list
                if(l!= null) {
                    l.addAll(it)
                    return@inner true
                }else {
                    it.add(entry)
                    list = it
                    return@inner false
                }
            }
            // An entry close to no group starts a new group of its own.
            if(list == null) lists.add(mutableListOf(entry))
        }
        return lists.map { list ->
            if(list.size == 1) {
                val e = list.first()
                RenderableRing(e.key.toVec3D().plus(0.5,0.0,0.5), e.value.segments, 1, e.value.level)
            }else {
                // A merged ring sits at the mean block position, so beacons at x 0 and x 4 give
                // 2.5 after centring.
                val x = list.map { it.key.x.toDouble() }.average() + 0.5
                val y = list.map { it.key.y.toDouble() }.average()
                val z = list.map { it.key.z.toDouble() }.average() + 0.5
                // Every member can take the first one's segments, because entries only join or
                // bridge groups when their segments are equal.
                val segments = list.first().value.segments
                val level = list.sumOf { it.value.level }
                RenderableRing(Vec3D(x,y,z), segments, list.size, level)
            }
        }
    }
    /**
     * The 0.001 margin lets a distance that equals the radius still combine despite rounding.
     */
    private fun Map.Entry<Vec3L,BeaconCache>.shouldCombine(other: Map.Entry<Vec3L, BeaconCache>) =
        value.segments == other.value.segments && key.distanceTo(other.key) <= Config.instance.special.combineRadius + 0.001
}

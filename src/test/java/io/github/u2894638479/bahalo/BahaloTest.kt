/*
 * Drives the mod through Game and checks vertex counts and positions. Tests share Config.instance,
 * so each test sets it before rendering. A fixed eight-sided ring makes one ring 8 × 8 × 4
 * vertices.
 */
package io.github.u2894638479.bahalo

import io.github.u2894638479.bahalo.cache.*
import io.github.u2894638479.bahalo.config.*
import net.minecraft.class_243
import org.junit.BeforeClass
import kotlin.test.Test
import kotlin.test.assertEquals

class BahaloTest {
    companion object {
        /**
         * Registers the renderer and listener once for all tests, because each further call would
         * add another listener.
         */
        @BeforeClass @JvmStatic fun start() = Entry.onInitializeClient()
    }

    private val ring = RingInfo(autoSide = false, sides = 8)
    /**
     * Counts 8 ring sides times the default 8 column sides, with four vertices per quad, giving
     * 256.
     */
    private val ringVertices = 8 * Config.Special().columnSides * 4

    @Test fun cachedBeacons() {
        val game = Game("beacons")
        // The first frame sets WorldKey.current and adds the beacon entity, which the next line
        // needs.
        game.frame()
        BeaconCacheMap[WorldKey.current!!] += beacons
        // Each beacon ring comes with a beam of one segment: four quads.
        fun ringsAndBeams(special: Config.Special): Int {
            Config.instance = Config(special, beacon = ring)
            // Dividing by one ring plus one beam counts the beacon groups drawn.
            return game.frame().size / (ringVertices + 16)
        }
        // Two beacons 4 apart fall within the default combine radius of 8 and merge, while the one
        // 100 away stays apart.
        assertEquals(3, ringsAndBeams(Config.Special(combineBeacon = false)))
        assertEquals(2, ringsAndBeams(Config.Special()))
        assertEquals(0, ringsAndBeams(Config.Special(clientCache = false)))
    }

    @Test fun playerRings() {
        Config.instance = alexRings(ring.copy(height = 0.0))
        val game = Game("players", "Alex", "Steve")
        // Only Alex has rings; moving him checks the ring follows him, its mean height 1.5 above
        // his y of 64.
        game.world.players[0].pos = class_243(10.0, 64.0, 0.0)
        val v = game.frame()
        assertEquals(ringVertices, v.size)
        assertEquals(65.5, v.map { it.y.toDouble() }.average(), 1e-4)
    }

    @Test fun subRingsTurnWithTime() {
        fun subRingX(cycle: Double): Double {
            Config.instance = alexRings(ring.copy(radius = 2.0, subRings = listOf(RingInfo.SubRing(cycle, ring))))
            val v = Game("rings $cycle", "Alex").apply { world.time = 25 }.frame()
            assertEquals(2 * ringVertices, v.size)
            // Skips the main ring's vertices and averages the sub-ring's x.
            return v.drop(ringVertices).map { it.x.toDouble() }.average()
        }
        // A quarter turn after a quarter cycle, back for a negative cycle; the ring faces yaw 0, half a turn round.
        assertEquals(-2.0, subRingX(100.0), 1e-4)
        assertEquals(2.0, subRingX(-100.0), 1e-4)
    }
}

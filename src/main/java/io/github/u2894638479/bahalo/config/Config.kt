/*
 * Holds mod settings: cache and combining options, rings per player name, and the ring drawn at
 * beacons. The single mutable instance is what renderers read and tests replace.
 */
package io.github.u2894638479.bahalo.config

data class Config(val special: Special = Special(), val players: Players = Players(), val beacon: RingInfo = RingInfo()) {
    data class Special(
        val clientCache: Boolean = true,
        val combineBeacon: Boolean = true,
        val combineRadius: Double = 8.0,
        val lodPrecision: Double = 64.0,
        val columnSides: Int = 8,
    )

    data class Players(val rings: Map<String, List<RingInfo>> = emptyMap()) {
        /**
         * A name with no entry gives an empty list, so that player gets no rings.
         */
        fun get(name: String) = rings[name].orEmpty()
    }

    companion object {
        var instance = Config()
    }
}

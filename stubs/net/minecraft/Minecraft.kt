// Plain stand-in for the game's client classes that the mod calls, under their intermediary names.
package net.minecraft

import org.joml.Matrix4f
import org.joml.Quaternionf

data class class_2960(val path: String)
class class_2561(val string: String)
class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double)
class class_4604
class class_1299<T>
data class class_5321(val id: class_2960)

open class class_1937(var time: Long = 0) {
    fun method_8510() = time
}

class class_638(private val key: class_5321) : class_1937() {
    val players = mutableListOf<class_742>()
    private val entities = mutableListOf<class_1297>()
    fun method_27983() = key
    fun method_18456(): List<class_742> = players
    fun method_18112(): List<class_1297> = entities
    fun method_53875(entity: class_1297) = entities.add(entity)
}

open class class_1297(val type: class_1299<*>, private val world: class_1937, private val name: String = "") {
    var pos = class_243(0.0, 0.0, 0.0)
    var yaw = 0f
    var pitch = 0f
    fun method_37908() = world
    fun method_19538() = pos
    /**
     * tickDelta is ignored and the current position returned in this stub, unlike Minecraft, which
     * interpolates between the previous and current positions.
     */
    fun method_30950(tickDelta: Float) = pos
    fun method_5477() = class_2561(name)
    fun method_36454() = yaw
    fun method_36455() = pitch
}

/**
 * Each player gets a new entity type object in this stub, unlike Minecraft, where all players
 * share one type.
 */
class class_742(world: class_1937, name: String) : class_1297(class_1299<class_742>(), world, name)

class class_4184(private val pos: class_243) {
    fun method_19326() = pos
}

data class class_1921(val texture: class_2960, val translucent: Boolean) {
    companion object {
        fun method_23592(texture: class_2960, translucent: Boolean) = class_1921(texture, translucent)
    }
}

fun interface class_4588 {
    fun method_23919(x: Float, y: Float, z: Float, red: Float, green: Float, blue: Float, alpha: Float,
                     u: Float, v: Float, overlay: Int, light: Int, normalX: Float, normalY: Float, normalZ: Float)
}

fun interface class_4597 {
    fun getBuffer(layer: class_1921): class_4588
}

class class_4587 {
    class class_4665(private val matrix: Matrix4f) {
        fun method_23761() = matrix
    }
    private val entries = ArrayDeque(listOf(class_4665(Matrix4f())))
    fun method_22903() = entries.addLast(class_4665(Matrix4f(top())))
    fun method_22909() = entries.removeLast()
    fun method_22904(x: Double, y: Double, z: Double) = top().translate(x.toFloat(), y.toFloat(), z.toFloat())
    fun method_22907(rotation: Quaternionf) = top().rotate(rotation)
    fun method_22905(x: Float, y: Float, z: Float) = top().scale(x, y, z)
    fun method_23760() = entries.last()
    private fun top() = entries.last().method_23761()
}

fun interface class_7833 {
    fun rotation(radians: Float): Quaternionf
    companion object {
        val field_40714 = class_7833 { Quaternionf().rotationX(it) }
        val field_40716 = class_7833 { Quaternionf().rotationY(it) }
    }
}

fun interface class_5617<T : class_1297> {
    fun create(context: class_5618?): class_897<T>
    class class_5618
}

abstract class class_897<T : class_1297>(context: class_5617.class_5618?) {
    abstract fun method_3931(entity: T?): class_2960
    abstract fun method_3933(entity: T?, frustum: class_4604?, x: Double, y: Double, z: Double): Boolean
    abstract fun method_3936(entity: T, yaw: Float, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597, light: Int)
    abstract fun method_23169(entity: T?, tickDelta: Float): class_243
}

/*
 * Carries one frame's buffers, matrix stack, world tick and partial tick; stack runs a block
 * between push and pop so its transforms stay local.
 */
package io.github.u2894638479.bahalo.render

import net.minecraft.class_4587
import net.minecraft.class_4597
import kotlin.math.PI

class RenderParam(val vc: class_4597, val ms: class_4587, val tick: Long, val tickDelta: Float) {
    fun stack(block: () -> Unit) {
        ms.method_22903()
        block()
        ms.method_22909()
    }
}

/**
 * Gives the fraction of a cycle as radians: tick 25 with cycle 100 gives π/2. With cycle −100 the
 * remainder keeps the tick's sign, giving −π/2, so the turn reverses.
 */
fun rotation(tick: Long, tickDelta: Float, cycle: Double) = (tick + tickDelta.toDouble()) % cycle / cycle * 2 * PI

// Plain stand-in for the Fabric loader's side marker and client entrypoint.
package net.fabricmc.api

enum class EnvType { CLIENT }

annotation class Environment(val value: EnvType)

interface ClientModInitializer {
    fun onInitializeClient()
}

// Stand-in for the game: hands each entity renderer what it draws with.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}

// Stand-in for the game: draws an entity as the item stack it shows.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.projectile.ProjectileItemEntity;

public class SpriteRenderer<T extends ProjectileItemEntity> {
    public SpriteRenderer(EntityRendererManager manager, ItemRenderer itemRenderer) {
    }

    public String render(T entity) {
        return "drawn as " + entity.func_184543_l().func_77973_b().getRegistryName();
    }
}

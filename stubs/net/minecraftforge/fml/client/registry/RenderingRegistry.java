// Stand-in for the mod loader: the renderer made for each entity type.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    /**
     * Only sprite renderer factories fit here, where Forge takes a factory for any entity
     * renderer.
     */
    private static final Map<EntityType<?>, Function<EntityRendererManager, SpriteRenderer<?>>> FACTORIES = new HashMap<>();

    public static void registerEntityRenderingHandler(EntityType<?> type, Function<EntityRendererManager, SpriteRenderer<?>> factory) {
        FACTORIES.put(type, factory);
    }

    public static Function<EntityRendererManager, SpriteRenderer<?>> getFactory(EntityType<?> type) {
        return FACTORIES.get(type);
    }
}

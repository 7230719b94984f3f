// Stand-in for the game: a client and its server in one small game that loads the mod as the mod loader
// does, then takes the player's typed commands, one a line, until the end of input.
package net.minecraft.client;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonParser;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class Minecraft {
    private static final String HELP = String.join("\n",
            "give ITEM [COUNT]      put items into the first empty main slot (ITEM: garand, or a full id)",
            "offhand ITEM [COUNT]   put items into the off hand",
            "select SLOT            hold hotbar slot 0 to 8 in the main hand",
            "use [off]              right click with the main (or off) hand item",
            "sneak [off]            the same while crouching",
            "release                let go of the item in use",
            "tick [N]               let N game ticks pass",
            "spawn zombie|player X Y Z   a target with 20 health",
            "attack ID              strike that target with the main hand item",
            "hit ID                 every pellet in flight strikes that target",
            "hit X Y Z FACE         every pellet strikes that face (up, down, north, south, east, west) of that block",
            "render VIEW            draw the main hand item in a view (gui, fixed, ground, first_person_right_hand, ...)",
            "show                   the inventory, entities, dropped stacks and blocks");
    private static Minecraft instance;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ModelManager modelManager = new ModelManager();
    private final EntityRendererManager rendererManager = new EntityRendererManager();
    private final Map<String, Config> soundLists = new HashMap<>();
    public final World world = new World(false);
    public final World clientWorld = new World(true);
    public final PlayerEntity player;

    private Minecraft() {
        world.client = clientWorld;
        // The player is made in the server world, and start adds it there after the mods load. In
        // Minecraft this field holds the client's player, in the client world.
        player = EntityType.field_200729_aH.func_200721_a(world);
        player.setPosition(new Vector3d(0, 64, 0));
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public ModelManager func_209506_al() {
        return modelManager;
    }

    /** Starts the game with the mod loaded, its world in the folder given. */
    public static Minecraft start(Path worldDir) throws IOException, ReflectiveOperationException {
        instance = new Minecraft();
        ModLoader.loadMods(worldDir);
        instance.world.func_217376_c(instance.player);
        return instance;
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Configurator.setRootLevel(Level.INFO);
        Minecraft game = start(Paths.get(args.length > 0 ? args[0] : "world"));
        System.out.println("The game is ready; type help for the commands.");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            game.command(line);
        }
    }

    /** The sound file that the event's sounds.json entry names, read from the assets of a pack. */
    public String describeSound(SoundEvent sound) {
        if (sound == null) {
            return "(no sound event)";
        }
        ResourceLocation name = sound.getName();
        Config sounds = soundLists.computeIfAbsent(name.getNamespace(), this::readSounds);
        Object entry = sounds == null ? null : sounds.valueMap().get(name.getPath());
        return name + (entry instanceof Config ? " -> " + ((Config) entry).<List<?>>get("sounds").get(0) : " (no sound in sounds.json)");
    }

    private Config readSounds(String namespace) {
        URL url = getClass().getClassLoader().getResource("assets/" + namespace + "/sounds.json");
        if (url == null || getClass().getClassLoader().getResource("pack.mcmeta") == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Carries out one typed command; a wrong one prints a short error. */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "help":
                    System.out.println(HELP);
                    break;
                case "give":
                    List<ItemStack> main = player.field_71071_by.field_70462_a;
                    int slot = 0;
                    while (slot < main.size() && !main.get(slot).func_190926_b()) {
                        slot++;
                    }
                    if (slot == main.size()) {
                        throw new IllegalArgumentException("the inventory is full");
                    }
                    main.set(slot, stack(words));
                    System.out.println("gave " + main.get(slot) + " to slot " + slot);
                    break;
                case "offhand":
                    player.field_71071_by.field_184439_c.set(0, stack(words));
                    System.out.println("off hand holds " + player.field_71071_by.field_184439_c.get(0));
                    break;
                case "select":
                    int selected = Integer.parseInt(arg(words, 1));
                    if (selected < 0 || selected > 8) {
                        throw new IllegalArgumentException("no hotbar slot " + selected);
                    }
                    player.field_71071_by.selected = selected;
                    break;
                case "use":
                case "sneak":
                    use(words[0].equals("sneak"), words.length > 1 && words[1].equals("off") ? Hand.OFF_HAND : Hand.MAIN_HAND);
                    break;
                case "release":
                    release();
                    break;
                case "tick":
                    // Each tick steps the server world and then the client world, in that order on
                    // one thread. In Minecraft the integrated server ticks on a thread of its own,
                    // apart from the client.
                    for (int i = Integer.parseInt(words.length > 1 ? words[1] : "1"); i > 0; i--) {
                        world.tick();
                        clientWorld.tick();
                    }
                    break;
                case "spawn":
                    spawn(words);
                    break;
                case "attack":
                    attack(entity(world, arg(words, 1)));
                    break;
                case "hit":
                    hit(words);
                    break;
                case "render":
                    render(ItemCameraTransforms.TransformType.valueOf(arg(words, 1).toUpperCase(Locale.ROOT)));
                    break;
                case "show":
                    show();
                    break;
                default:
                    throw new IllegalArgumentException("unknown command " + words[0] + "; type help");
            }
        } catch (IllegalArgumentException e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    private static String arg(String[] words, int index) {
        if (words.length <= index) {
            throw new IllegalArgumentException("missing argument; type help");
        }
        return words[index];
    }

    private static ItemStack stack(String[] words) {
        String name = arg(words, 1);
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item.getRegistryName().toString().equals(name) || item.getRegistryName().getPath().equals(name)) {
                return new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
            }
        }
        throw new IllegalArgumentException("no item " + name);
    }

    private static Entity entity(World world, String id) {
        Entity entity = world.getEntity(Integer.parseInt(id));
        if (entity == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        return entity;
    }

    private void use(boolean crouching, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) {
            throw new IllegalArgumentException("nothing in the " + hand);
        }
        if (player.func_184811_cZ().hasCooldown(stack.func_77973_b())) {
            System.out.println(stack.func_77973_b().getRegistryName() + " is on cooldown");
            return;
        }
        // In this stub, crouching is set only around the func_77659_a call. In Minecraft it
        // follows the player's held key.
        player.crouching = crouching;
        System.out.println("use: " + stack.func_77973_b().func_77659_a(world, player, hand).getType());
        player.crouching = false;
    }

    private void release() {
        if (player.activeHand == null) {
            throw new IllegalArgumentException("nothing in use");
        }
        ItemStack stack = player.func_184586_b(player.activeHand);
        player.activeHand = null;
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_77615_a(stack, world, player, player.useTicksLeft);
        }
    }

    private void spawn(String[] words) {
        String kind = arg(words, 1);
        if (!kind.equals("player") && !kind.equals("zombie")) {
            throw new IllegalArgumentException("no target " + kind);
        }
        EntityType<?> type = kind.equals("player") ? EntityType.field_200729_aH : EntityType.ZOMBIE;
        Entity target = type.func_200721_a(world);
        target.setPosition(new Vector3d(Double.parseDouble(arg(words, 2)), Double.parseDouble(arg(words, 3)), Double.parseDouble(arg(words, 4))));
        world.func_217376_c(target);
        System.out.println("spawned " + target.describeShort());
    }

    /** One plus the attack damage, and four plus the attack speed, that the main hand item adds. */
    private void attack(Entity target) {
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
        Map<Attribute, Double> values = new HashMap<>();
        values.put(Attributes.field_233823_f_, Attributes.field_233823_f_.base);
        values.put(Attributes.field_233825_h_, Attributes.field_233825_h_.base);
        if (!stack.func_190926_b()) {
            for (Map.Entry<Attribute, AttributeModifier> modifier : stack.func_77973_b().getAttributeModifiers(EquipmentSlotType.MAINHAND, stack).entries()) {
                // Only ADDITION modifiers are summed onto the bases; the winchester_rifle's give
                // 5.0 and 1.0. Minecraft also applies multiplying modifiers and scales melee
                // damage by the attack cooldown, enchantments and critical hits, none of which
                // this stub does.
                if (modifier.getValue().operation == AttributeModifier.Operation.ADDITION) {
                    values.merge(modifier.getKey(), modifier.getValue().amount, Double::sum);
                }
            }
        }
        System.out.println("attack damage " + values.get(Attributes.field_233823_f_) + ", attack speed " + values.get(Attributes.field_233825_h_));
        target.func_70097_a(DamageSource.func_76365_a(player), values.get(Attributes.field_233823_f_).floatValue());
    }

    /** Every pellet in flight, on the client and then the server, strikes the target or block face. */
    private void hit(String[] words) {
        boolean atBlock = words.length > 2;
        BlockPos pos = atBlock ? new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(arg(words, 3))) : null;
        Direction face = atBlock ? Direction.valueOf(arg(words, 4).toUpperCase(Locale.ROOT)) : null;
        Vector3d point = atBlock ? new Vector3d(pos.x + 0.5 + face.x * 0.5, pos.y + 0.5 + face.y * 0.5, pos.z + 0.5 + face.z * 0.5) : null;
        int id = atBlock ? 0 : entity(world, arg(words, 1)).id;
        int struck = 0;
        for (World side : new World[] {clientWorld, world}) {
            Entity target = atBlock ? null : side.getEntity(id);
            if (!atBlock && target == null) {
                continue;
            }
            // The array copy lets an impact add or remove entities without disturbing the loop.
            // Each live projectile except the target is moved onto the point and given a ray trace
            // result through func_70227_a, client world first. In Minecraft a projectile finds its
            // hit by tracing its own motion while it ticks.
            for (Entity entity : side.entities.toArray(new Entity[0])) {
                if (entity instanceof ProjectileEntity && entity.func_70089_S() && entity != target) {
                    struck++;
                    entity.setPosition(atBlock ? point : target.func_213303_ch());
                    ((ProjectileEntity) entity).func_70227_a(atBlock ? new BlockRayTraceResult(point, face, pos) : new EntityRayTraceResult(target));
                }
            }
        }
        // Dead pellets are removed only after both sides have struck, so the server's pellets are
        // still in flight when their turn comes.
        clientWorld.removeDead();
        world.removeDead();
        System.out.println(struck + " pellets struck, on both sides");
    }

    /** Draws the main hand stack with the special renderer its item was given. */
    private void render(ItemCameraTransforms.TransformType view) {
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
        Supplier<Callable<ItemStackTileEntityRenderer>> renderer = stack.func_190926_b() ? null : stack.func_77973_b().getISTER();
        if (renderer == null) {
            throw new IllegalArgumentException("the main hand holds nothing with a special renderer");
        }
        try {
            // The vertex builder this lambda returns has no methods, so nothing is drawn; only
            // what the renderer prints shows which model it picked.
            renderer.get().call().func_239207_a_(stack, view, new MatrixStack(), type -> new IVertexBuilder() {
            }, 15728880, 655360);
        } catch (Exception e) {
            throw new IllegalStateException("Rendering " + stack + " failed", e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        System.out.println("main hand: slot " + player.field_71071_by.selected + (player.activeHand == null ? "" : "; using the " + player.activeHand
                + ", " + player.useTicksLeft + " ticks left"));
        for (int slot = 0; slot <= main.size(); slot++) {
            ItemStack stack = slot < main.size() ? main.get(slot) : player.field_71071_by.field_184439_c.get(0);
            if (!stack.func_190926_b()) {
                Item item = stack.func_77973_b();
                System.out.println((slot < main.size() ? "slot " + slot : "off hand") + ": " + stack
                        + (item.showDurabilityBar(stack) ? "; bar " + item.getDurabilityForDisplay(stack) : "; no bar"));
            }
        }
        for (World side : new World[] {world, clientWorld}) {
            for (Entity entity : side.entities) {
                Function<EntityRendererManager, SpriteRenderer<?>> factory = RenderingRegistry.getFactory(entity.func_200600_R());
                System.out.println((side == world ? "server " : "client ") + entity + (side == clientWorld && factory != null
                        ? "; " + ((SpriteRenderer) factory.apply(rendererManager)).render((ProjectileItemEntity) entity) : ""));
            }
        }
        world.drops.forEach(drop -> System.out.println("dropped " + drop.getRight() + " at " + drop.getLeft()));
        world.blocks.forEach((pos, state) -> System.out.println("block " + state + " at " + pos));
    }
}

// Stand-in for the mod loader: finds the mod beside META-INF/mods.toml and loads it in the loader's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String MODS_TOML = "META-INF/mods.toml";

    /** Loads the mod, reading its server config from the world folder given. */
    public static void loadMods(Path worldDir) throws IOException, ReflectiveOperationException {
        URL modsToml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
        if (modsToml == null) {
            throw new IllegalStateException("No " + MODS_TOML + " on the class path");
        }
        Config toml;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            toml = TomlFormat.instance().createParser().parse(reader);
        }
        // Only the first mod in mods.toml is loaded, where Forge loads every mod the file lists.
        String modId = toml.<List<Config>>get("mods").get(0).get("modId");
        List<Class<?>> classes = classesBeside(modsToml);
        Class<?> modClass = null;
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                modClass = type;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\")");
        }
        LOGGER.info("Loading mod {} from {}", modId, modClass.getName());

        IEventBus bus = new EventBus();
        ModLoadingContext context = new ModLoadingContext(modId, bus);
        ForgeRegistries.SOUND_EVENTS.clear();
        ForgeRegistries.ITEMS.clear();
        ForgeRegistries.ENTITIES.clear();
        modClass.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                bus.register(type);
            }
        }

        bus.post(new FMLConstructModEvent());
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        // Every registered config, whatever its type, is read from the world's serverconfig folder
        // during loading; Forge reads server configs only when a server starts.
        for (ModConfig config : context.configs) {
            loadConfig(config, worldDir.resolve("serverconfig").resolve(config.getFileName()));
            bus.post(new ModConfig.Loading(config));
        }
        bus.post(new FMLCommonSetupEvent());
        // Client setup is always posted, where Forge posts dedicated server setup instead on a
        // server.
        bus.post(new FMLClientSetupEvent());
        bus.post(new FMLLoadCompleteEvent());
    }

    /** Reads the file, setting back what the spec rejects; an absent or corrected file is written. */
    private static void loadConfig(ModConfig config, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        boolean present = Files.exists(file);
        CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        if (present) {
            data.load();
        }
        if (config.getSpec().correct(data) || !present) {
            data.save();
            LOGGER.info("Wrote config file {}", file);
        }
    }

    private static List<Class<?>> classesBeside(URL modsToml) throws IOException, ClassNotFoundException {
        String url = modsToml.toString();
        String root = url.substring(0, url.length() - MODS_TOML.length());
        List<String> names = new ArrayList<>();
        if (url.startsWith("jar:")) {
            try (JarFile jar = new JarFile(new File(URI.create(root.substring(4, root.length() - 2))))) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    names.add(entry.getName());
                }
            }
        } else {
            Path dir = Paths.get(URI.create(root));
            try (Stream<Path> files = Files.walk(dir)) {
                files.forEach(file -> names.add(dir.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.contains("-")) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}

// Stand-in for the game: an entity's synced values, copied to the client in its spawn packet.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final LinkedHashMap<DataParameter<?>, Object> values = new LinkedHashMap<>();

    public static <T> DataParameter<T> func_187226_a(Class<?> owner, DataSerializers<T> serializer) {
        // Keys are counted from zero for each owner class, and the serializer is ignored; the game
        // counts on from the keys of the owner's superclasses.
        int id = NEXT_IDS.merge(owner, 1, Integer::sum) - 1;
        return new DataParameter<>(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        values.put(key, value);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Data parameter " + key.id + " was never registered");
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return (T) values.get(key);
    }

    public Map<DataParameter<?>, Object> getAll() {
        return new LinkedHashMap<>(values);
    }

    public void setAll(Map<DataParameter<?>, Object> synced) {
        values.putAll(synced);
    }

    @Override
    public String toString() {
        return values.values().toString();
    }
}

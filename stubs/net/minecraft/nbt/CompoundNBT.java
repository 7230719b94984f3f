// Stand-in for the game: an item stack's tag, a map of named values.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundNBT {
    /**
     * Holds only strings and ints, where the game's tag also holds other number types, lists and
     * nested tags.
     */
    private final TreeMap<String, Object> values = new TreeMap<>();

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        values.forEach((key, value) -> text.append(text.length() > 1 ? ", " : "").append(key).append(':')
                .append(value instanceof String ? "\"" + value + "\"" : value));
        return text.append('}').toString();
    }
}

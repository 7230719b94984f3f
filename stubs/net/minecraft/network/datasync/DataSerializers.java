// Stand-in for the game: the kinds of value an entity syncs to the client.
package net.minecraft.network.datasync;

public class DataSerializers<T> {
    public static final DataSerializers<String> field_187194_d = new DataSerializers<>();
    public static final DataSerializers<Float> field_187193_c = new DataSerializers<>();
    public static final DataSerializers<Boolean> field_187198_h = new DataSerializers<>();

    private DataSerializers() {
    }
}

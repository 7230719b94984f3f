// Stand-in for the game: the key of one synced value of an entity.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    public final int id;
    public final DataSerializers<T> serializer;

    DataParameter(int id, DataSerializers<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }
}

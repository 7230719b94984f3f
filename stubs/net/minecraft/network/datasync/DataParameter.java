// Stand-in for the game: the key of one synced value of an entity.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    public final int id;

    DataParameter(int id) {
        this.id = id;
    }
}

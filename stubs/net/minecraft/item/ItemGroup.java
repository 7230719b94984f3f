// Stand-in for the game: a creative inventory tab.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78037_j = new ItemGroup();
    public static final ItemGroup field_78026_f = new ItemGroup();
}

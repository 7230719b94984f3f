// Stand-in for the game: where an item is worn or held.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND
}

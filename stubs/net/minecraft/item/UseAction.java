// Stand-in for the game: how a player holds an item in use.
package net.minecraft.item;

public enum UseAction {
    BOW, SPEAR
}

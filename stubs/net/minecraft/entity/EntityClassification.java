// Stand-in for the game: the kind of an entity type.
package net.minecraft.entity;

public enum EntityClassification {
    MISC
}

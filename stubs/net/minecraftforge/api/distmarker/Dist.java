// Stand-in for the mod loader: the side a mod runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}

// Stand-in for the game: a point or motion in the world.
package net.minecraft.util.math.vector;

public class Vector3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vector3d add(Vector3d other) {
        return new Vector3d(field_72450_a + other.field_72450_a, field_72448_b + other.field_72448_b, field_72449_c + other.field_72449_c);
    }

    public double distanceTo(double x, double y, double z) {
        return Math.sqrt((field_72450_a - x) * (field_72450_a - x) + (field_72448_b - y) * (field_72448_b - y) + (field_72449_c - z) * (field_72449_c - z));
    }

    @Override
    public String toString() {
        // Prints two decimals without brackets; the game's vector prints full values as (x, y, z).
        return String.format("%.2f %.2f %.2f", field_72450_a, field_72448_b, field_72449_c);
    }
}

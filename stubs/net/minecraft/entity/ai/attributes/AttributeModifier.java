// Stand-in for the game: an amount an item adds to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public final double amount;
    public final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.amount = amount;
        this.operation = operation;
    }

    public enum Operation {
        ADDITION
    }
}

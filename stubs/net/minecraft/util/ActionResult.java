// Stand-in for the game: what a right click did, carrying the stack it leaves.
package net.minecraft.util;

public class ActionResult<T> {
    private final String type;
    private final T result;

    public ActionResult(String type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> func_226248_a_(T result) {
        return new ActionResult<>("success", result);
    }

    public static <T> ActionResult<T> func_226249_b_(T result) {
        return new ActionResult<>("consume", result);
    }

    public String getType() {
        return type;
    }
}

// Stand-in for the game's annotation: a class whose methods return no null.
package mcp;

import java.lang.annotation.Documented;

@Documented
public @interface MethodsReturnNonnullByDefault {
}

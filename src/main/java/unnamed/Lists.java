/*
 * Wraps the varargs array in a fixed-size List backed by it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Lists {

    public static List create(Object... elements) {
        return Arrays.asList(elements);
    }
}

/*
 * Holds one shared DEFAULT instance; the class declares no state.
 */
package unnamed;

public class FieldStyles {
    public static final FieldStyles DEFAULT = new FieldStyles();
}

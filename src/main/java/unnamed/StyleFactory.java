package unnamed;

/**
 * Style factory, as its callers use it.
 */
public class StyleFactory implements TextStyle {

    public StyleFactory() {
    }

    public static StyleFactory createStyle() {
        return new StyleFactory();
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ne". It declares no
 * properties of its own.
 */
public class Ne extends Device2<Object> {

    public static final Ne INSTANCE = new Ne();

    private Ne() {
        super("Ne", 0);
    }
}

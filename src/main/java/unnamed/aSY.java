package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSY". It declares no
 * properties of its own.
 */
public class aSY extends Device2<Object> {

    public static final aSY INSTANCE = new aSY();

    private aSY() {
        super("aSY", 0);
    }
}

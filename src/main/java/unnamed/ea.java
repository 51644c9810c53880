package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ea". It declares no
 * properties of its own.
 */
public class ea extends Device2<Object> {

    public static final ea INSTANCE = new ea();

    private ea() {
        super("ea", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cB". It declares no
 * properties of its own.
 */
public class cB extends Device2<Object> {

    public static final cB INSTANCE = new cB();

    private cB() {
        super("cB", 0);
    }
}

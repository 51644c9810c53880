package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oB". It declares no
 * properties of its own.
 */
public class oB extends Device2<Object> {

    public static final oB INSTANCE = new oB();

    private oB() {
        super("oB", 0);
    }
}

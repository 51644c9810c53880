package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JB". It declares no
 * properties of its own.
 */
public class JB extends Device2<Object> {

    public static final JB INSTANCE = new JB();

    private JB() {
        super("JB", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JK". It declares no
 * properties of its own.
 */
public class JK extends Device2<Object> {

    public static final JK INSTANCE = new JK();

    private JK() {
        super("JK", 0);
    }
}

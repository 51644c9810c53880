package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JyN". It declares no
 * properties of its own.
 */
public class JyN extends Device2<Object> {

    public static final JyN INSTANCE = new JyN();

    private JyN() {
        super("JyN", 0);
    }
}

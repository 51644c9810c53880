package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JE". It declares no
 * properties of its own.
 */
public class JE extends Device2<Object> {

    public static final JE INSTANCE = new JE();

    private JE() {
        super("JE", 0);
    }
}

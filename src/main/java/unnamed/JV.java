package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JV". It declares no
 * properties of its own.
 */
public class JV extends Device2<Object> {

    public static final JV INSTANCE = new JV();

    private JV() {
        super("JV", 0);
    }
}

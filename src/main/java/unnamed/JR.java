package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JR". It declares no
 * properties of its own.
 */
public class JR extends Device2<Object> {

    public static final JR INSTANCE = new JR();

    private JR() {
        super("JR", 0);
    }
}

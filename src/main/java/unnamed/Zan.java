package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zan". It declares no
 * properties of its own.
 */
public class Zan extends Device2<Object> {

    public static final Zan INSTANCE = new Zan();

    private Zan() {
        super("Zan", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adB". It declares no
 * properties of its own.
 */
public class adB extends Device2<Object> {

    public static final adB INSTANCE = new adB();

    private adB() {
        super("adB", 0);
    }
}

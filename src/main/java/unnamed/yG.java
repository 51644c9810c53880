package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yG". It declares no
 * properties of its own.
 */
public class yG extends Device2<Object> {

    public static final yG INSTANCE = new yG();

    private yG() {
        super("yG", 0);
    }
}

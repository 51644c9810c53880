package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yU". It declares no
 * properties of its own.
 */
public class yU extends Device2<Object> {

    public static final yU INSTANCE = new yU();

    private yU() {
        super("yU", 0);
    }
}

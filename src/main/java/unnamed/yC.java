package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yC". It declares no
 * properties of its own.
 */
public class yC extends Device2<Object> {

    public static final yC INSTANCE = new yC();

    private yC() {
        super("yC", 0);
    }
}

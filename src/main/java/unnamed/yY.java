package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yY". It declares no
 * properties of its own.
 */
public class yY extends Device2<Object> {

    public static final yY INSTANCE = new yY();

    private yY() {
        super("yY", 0);
    }
}

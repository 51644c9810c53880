package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yJD". It declares no
 * properties of its own.
 */
public class yJD extends Device2<Object> {

    public static final yJD INSTANCE = new yJD();

    private yJD() {
        super("yJD", 0);
    }
}

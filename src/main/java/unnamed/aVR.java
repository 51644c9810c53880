package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVR". It declares no
 * properties of its own.
 */
public class aVR extends Device2<Object> {

    public static final aVR INSTANCE = new aVR();

    private aVR() {
        super("aVR", 0);
    }
}

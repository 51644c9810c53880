package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVH". It declares no
 * properties of its own.
 */
public class aVH extends Device2<Object> {

    public static final aVH INSTANCE = new aVH();

    private aVH() {
        super("aVH", 0);
    }
}

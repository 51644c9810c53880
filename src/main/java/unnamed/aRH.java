package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRH". It declares no
 * properties of its own.
 */
public class aRH extends Device2<Object> {

    public static final aRH INSTANCE = new aRH();

    private aRH() {
        super("aRH", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aOB". It declares no
 * properties of its own.
 */
public class aOB extends Device2<Object> {

    public static final aOB INSTANCE = new aOB();

    private aOB() {
        super("aOB", 0);
    }
}

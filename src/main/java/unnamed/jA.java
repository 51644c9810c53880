package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jA". It declares no
 * properties of its own.
 */
public class jA extends Device2<Object> {

    public static final jA INSTANCE = new jA();

    private jA() {
        super("jA", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jt". It declares no
 * properties of its own.
 */
public class jt extends Device2<Object> {

    public static final jt INSTANCE = new jt();

    private jt() {
        super("jt", 0);
    }
}

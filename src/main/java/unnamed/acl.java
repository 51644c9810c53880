package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acl". It declares no
 * properties of its own.
 */
public class acl extends Device2<Object> {

    public static final acl INSTANCE = new acl();

    private acl() {
        super("acl", 0);
    }
}

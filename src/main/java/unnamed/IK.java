package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IK". It declares no
 * properties of its own.
 */
public class IK extends Device2<Object> {

    public static final IK INSTANCE = new IK();

    private IK() {
        super("IK", 0);
    }
}

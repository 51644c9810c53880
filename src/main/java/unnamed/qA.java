package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qA". It declares no
 * properties of its own.
 */
public class qA extends Device2<Object> {

    public static final qA INSTANCE = new qA();

    private qA() {
        super("qA", 0);
    }
}

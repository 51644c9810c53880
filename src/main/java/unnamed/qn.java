package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qn". It declares no
 * properties of its own.
 */
public class qn extends Device2<Object> {

    public static final qn INSTANCE = new qn();

    private qn() {
        super("qn", 0);
    }
}

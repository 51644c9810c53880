package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQS". It declares no
 * properties of its own.
 */
public class aQS extends Device2<Object> {

    public static final aQS INSTANCE = new aQS();

    private aQS() {
        super("aQS", 0);
    }
}

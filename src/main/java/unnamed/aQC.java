package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQC". It declares no
 * properties of its own.
 */
public class aQC extends Device2<Object> {

    public static final aQC INSTANCE = new aQC();

    private aQC() {
        super("aQC", 0);
    }
}

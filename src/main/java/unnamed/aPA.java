package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPA". It declares no
 * properties of its own.
 */
public class aPA extends Device2<Object> {

    public static final aPA INSTANCE = new aPA();

    private aPA() {
        super("aPA", 0);
    }
}

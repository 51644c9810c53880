package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSV". It declares no
 * properties of its own.
 */
public class aSV extends Device2<Object> {

    public static final aSV INSTANCE = new aSV();

    private aSV() {
        super("aSV", 0);
    }
}

package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSu". It declares no
 * properties of its own.
 */
public class aSu extends Device2<Object> {

    public static final aSu INSTANCE = new aSu();

    private aSu() {
        super("aSu", 0);
    }
}

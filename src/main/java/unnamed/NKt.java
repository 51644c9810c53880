package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "NKt". It declares no
 * properties of its own.
 */
public class NKt extends Device2<Object> {

    public static final NKt INSTANCE = new NKt();

    private NKt() {
        super("NKt", 0);
    }
}

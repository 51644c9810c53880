package unnamed;

/**
 * Descriptor of the kinds of double parameter; its key names the property their value is kept
 * under.
 */
public class ParamKindRegistry extends Device2<Object> {

    public static final ParamKindRegistry INSTANCE = new ParamKindRegistry();

    private ParamKindRegistry() {
        super("param_kind", 0);
    }
}

package unnamed;

/**
 * TODO
 */
public class ChainBuilderType {
    public static final ChainBuilderType INSTANCE = new ChainBuilderType();
}

package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Makes the device chains of the document: the descriptor of chains, which also serves as their
 * type information and as the factory of their devices and clips.
 */
public class ChainFactory extends Device2<Object> implements ChainTypeInfo {
    public static final ChainFactory DEFAULT = new ChainFactory();

    private ChainFactory() {
        super("device_chain", 0);
    }

    /** The chain the context stands for: the context itself. */
    public Object create(final Context2 context) {
        return context;
    }
}

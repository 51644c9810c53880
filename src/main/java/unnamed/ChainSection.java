package unnamed;

/**
 * The section of a device chain widget that lists the chain's devices (DeviceChainBase's one
 * section).
 */
public final class ChainSection implements SectionDescriptor {

    private static final ChainSection INSTANCE = new ChainSection();

    private ChainSection() {
    }

    public static SectionDescriptor descriptor() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "chain";
    }
}

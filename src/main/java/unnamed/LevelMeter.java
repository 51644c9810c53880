package unnamed;

/**
 * A meter showing the level of a device chain (a layer, a drum pad's chain).
 */
public class LevelMeter extends Component {
    private final NestedDeviceChain chain;

    protected LevelMeter(final NestedDeviceChain chain) {
        this.chain = chain;
    }

    public NestedDeviceChain getChain() {
        return chain;
    }
}

package unnamed;

/**
 * Combines BaseTarget with ExpressionAware.
 */
public interface ExpressionAwareTarget extends BaseTarget, ExpressionAware {
    /** What the target says about its voices. */
    PolyphonyInfo getInfo();

    /** The modulator attached to the target, or null. */
    ModulatorInfo getAttachment();

    /** Whether the target has a secondary modulation stage. */
    boolean hasSecondary();
}

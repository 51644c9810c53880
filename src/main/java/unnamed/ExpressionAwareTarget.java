package unnamed;

/**
 * Combines BaseTarget with ExpressionAware.
 */
public interface ExpressionAwareTarget extends BaseTarget, ExpressionAware {
}

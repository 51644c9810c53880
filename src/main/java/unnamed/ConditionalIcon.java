package unnamed;

/**
 * One of two icon names, chosen by a condition and following it.
 */
public class ConditionalIcon extends ValueCell {
    public ConditionalIcon(final Listenable condition, final String whenTrue, final String whenFalse) {
        super(Boolean.TRUE.equals(condition.getValue()) ? whenTrue : whenFalse);
        condition.addListener(event -> setValue(Boolean.TRUE.equals(condition.getValue()) ? whenTrue : whenFalse));
    }
}

package unnamed;

/**
 * A double value that stands for another one, which it hands on.
 */
public interface DoubleValueWrapper extends SettableDoubleValue
{
    SettableDoubleValue getDelegate();
}

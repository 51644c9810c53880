/*
 * Joins two listenable conditions into a boolean value that is true only while both report true,
 * and passes listeners on to both.
 */
package unnamed;

/**
 * A condition that holds while both of its conditions hold.
 */
public class CombinedCondition implements HasValue
{
    public CombinedCondition(final Listenable first, final Listenable second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getValue()
    {
        // The && skips reading the second condition when the first is false.
        return Boolean.valueOf(first.getBoolValue() && second.getBoolValue());
    }

    @Override
    public void addListener(final EventListener listener)
    {
        // Registering on both sources lets the listener hear a change in either one.
        first.addListener(listener);
        second.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        first.removeListener(listener);
        second.removeListener(listener);
    }

    private final Listenable first;
    private final Listenable second;
}

package unnamed;

/**
 * Listener of one value: each change comes as a {@link ValuePair3} whose first value is the new
 * value and whose second is the old one (as ChangeSupport and the value fields fire it).
 */
public interface ValueListener extends ChangeNotifier
{
    void valueChanged(ValuePair3 event);

    @Override
    default void eventOccurred(Object event)
    {
        valueChanged((ValuePair3) event);
    }
}

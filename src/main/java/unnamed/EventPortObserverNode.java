package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of an event port observer: whether an event arrived at the port during the current
 * block. Its listeners hear each change of the flag.
 */
public class EventPortObserverNode extends Group implements Context2
{
    boolean hadEventThisBlock;
    private final ListenerSupport listeners = new ListenerSupport();

    public EventPortObserverNode()
    {
    }

    public boolean getHadEventThisBlock()
    {
        return hadEventThisBlock;
    }

    public void setHadEventThisBlock(final boolean value)
    {
        final boolean old = hadEventThisBlock;
        hadEventThisBlock = value;
        if (old != value)
            listeners.fireValueChanged(this, value, old);
    }

    /**
     * Sets the flag as the engine reports it at the end of a block.
     */
    public void setHadEventThisBlockFlag(final boolean value)
    {
        setHadEventThisBlock(value);
    }

    public void addHadEventThisBlockListener(final EventListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeHadEventThisBlockListener(final EventListener listener)
    {
        listeners.removeListener(listener);
    }
}

package unnamed;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.BooleanValue;

/**
 * The metronome of a document: whether it clicks while the transport plays. The flag is given as
 * a value to toggle and as a property that a toggle button binds to.
 */
public class Metronome
{
    private final BooleanValue enabled = new BooleanValue(false);

    public BooleanValue getEnabled()
    {
        return enabled;
    }

    /** The enabled flag as a property of this metronome. */
    public BooleanProperty enabled()
    {
        return new BooleanProperty(enabled, "enabled");
    }
}

package unnamed;

/**
 * A dual device as its type descriptor hands it out.
 */
public abstract class SpecialDecimal extends AbstractDualDevice
{
    protected SpecialDecimal()
    {
    }
}

package unnamed;

/**
 * The core of an effect, as the effect makes it.
 */
public abstract class RamonaEffect extends AbstractRamonaEffect
{
    protected RamonaEffect()
    {
    }
}

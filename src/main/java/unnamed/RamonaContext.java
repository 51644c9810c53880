package unnamed;

/**
 * The context a panel of the model is shown in.
 */
public interface RamonaContext
{
}

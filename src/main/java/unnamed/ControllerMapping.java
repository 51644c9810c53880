package unnamed;

/**
 * A controller mapping document item; its type is ControllerMappingType.
 */
public class ControllerMapping
{
}

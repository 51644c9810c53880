package unnamed;

/**
 * The definition of an on/off port (any non-zero value is on).
 */
public class BooleanPortDefinition extends PortDefinition
{
}

package unnamed;

/**
 * Marker interface adding no members to BindingType.
 */
public interface ParamBinding extends BindingType
{

}

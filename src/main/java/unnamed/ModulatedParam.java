package unnamed;

/**
 * Marker interface adding nothing to ParamBase.
 */
public interface ModulatedParam extends ParamBase
{

}

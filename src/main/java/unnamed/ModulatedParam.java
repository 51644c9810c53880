/*
 * Abstract class with no members of its own, extending ParamBase unchanged.
 */
package unnamed;

public abstract class ModulatedParam extends ParamBase
{

}

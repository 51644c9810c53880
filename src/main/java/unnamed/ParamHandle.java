/*
 * Abstract subtype of ParamBase that adds no members of its own.
 */
package unnamed;

public abstract class ParamHandle extends ParamBase {
}

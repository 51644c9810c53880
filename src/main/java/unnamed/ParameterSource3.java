/*
 * Adds no members, so implementers carry only ParameterSourceBase's contract.
 */
package unnamed;

public interface ParameterSource3 extends ParameterSourceBase
{
}

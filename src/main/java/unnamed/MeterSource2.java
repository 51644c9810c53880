/*
 * Declares no members; its contract is exactly that of MeterBase.
 */
package unnamed;

public interface MeterSource2 extends MeterBase
{

}

/*
 * Header context for a parameter id whose accept check always returns true.
 */
package unnamed;

final class ForcedTrueFilter extends HeaderContext
{
    ForcedTrueFilter(int parameterId)
    {
        super(parameterId);
    }

    @Override
    public boolean accept()
    {
        return true;
    }
}

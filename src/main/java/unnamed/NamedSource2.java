/*
 * Names a source and, by default, describes it through its note lane handle.
 */
package unnamed;

public interface NamedSource2 extends SourceBase
{
    NoteLaneHandle getLaneHandle();

    String getName();

    @Override
    default Describable asDescribable()
    {
        return getLaneHandle();
    }
}

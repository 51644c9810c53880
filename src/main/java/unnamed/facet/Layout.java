package unnamed.facet;

/**
 * The layout of a numeric parameter (AbstractNumericParameter.getLayout: its setting type). Not unnamed.Layout, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Layout
{
}

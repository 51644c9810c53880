package unnamed;

/** Marker for the expression owner kind; the code names it only as a type. */
public interface ExpressionOwner
{
}

package unnamed;

/**
 * A node of an indexed tree as a visitor sees it: its entry and its sort key.
 */
public interface VisitedNode
{
  com.drarovan.ramona.core.Entry getEntry();

  com.drarovan.ramona.core.Entry getSortKey();
}

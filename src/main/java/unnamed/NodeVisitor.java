package unnamed;

/**
 * Callbacks of a walk over a node tree. A visitor accepts the nodes it wants by returning itself
 * from visitNode, and is then told when it enters, visits and leaves them; every callback has a
 * default that lets the walk go on, so a visitor overrides only the steps it needs.
 *
 * @param <T> the kind of node a visitor of single nodes is handed
 */
public interface NodeVisitor<T>
{
  default void visit(final T node)
  {
  }

  default void visit(final TraversalContext context)
  {
  }

  default NodeVisitor visitNode(final Item node)
  {
    return null;
  }

  default NodeVisitor visitNode(final VisitedNode node)
  {
    return null;
  }

  default void setIndexer(final Indexer indexer)
  {
  }

  default VisitResult onEnter()
  {
    return VisitResult.CONTINUE;
  }

  default VisitResult onVisit()
  {
    return VisitResult.CONTINUE;
  }

  default VisitResult onLeaf()
  {
    return VisitResult.CONTINUE;
  }

  default VisitResult onExit()
  {
    return VisitResult.CONTINUE;
  }

  default void onStart()
  {
  }

  default void onStop()
  {
  }

  default void onReset()
  {
  }

  default void onFinish()
  {
  }

  default void onNodeBegin()
  {
  }

  default void onChildrenBegin()
  {
  }

  default void onChildrenEnd()
  {
  }

  default void close()
  {
  }
}

package unnamed;

/**
 * The source of a selection item's description: it hands each of its text entries to a consumer.
 */
public interface EntrySource
{
  void visit(EntryConsumer consumer);
}

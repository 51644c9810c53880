package unnamed;

/**
 * A source of objects: its current value, and, for the collection an "in" expression tests
 * membership in, the expression it is written as and the task that evaluates it for an item.
 */
public interface CollectionSource extends MeterSource {

    QueryExpression getExpression();

    Task evaluate(Item item);
}

package unnamed;

public class Indexer
{
}

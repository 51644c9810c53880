package unnamed;

public class ChainSourceDefinition
{
}

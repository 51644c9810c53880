package unnamed;

public class ChainAttributeOwner
{
}

package unnamed;

public class CheckedNodeClass
{
}

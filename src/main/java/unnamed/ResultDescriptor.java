package unnamed;

public class ResultDescriptor
{
}

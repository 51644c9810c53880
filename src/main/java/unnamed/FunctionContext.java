package unnamed;

public class FunctionContext
{
}

package unnamed;

public class FunctionBase
{
}

package unnamed;

public class FunctionNodeBase
{
}

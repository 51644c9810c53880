package unnamed;

public class ValueObjectClass
{
}

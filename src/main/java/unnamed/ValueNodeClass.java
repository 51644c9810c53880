package unnamed;

public class ValueNodeClass
{
}

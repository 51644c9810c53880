package unnamed;

public class StateNodeClass
{
}

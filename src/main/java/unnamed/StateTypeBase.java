package unnamed;

public class StateTypeBase
{
}

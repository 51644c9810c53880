package unnamed;

public class StateAsserts
{
}

package unnamed;

public class StateEntity
{
}

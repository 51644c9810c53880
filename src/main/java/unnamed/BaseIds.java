package unnamed;

public class BaseIds
{
}

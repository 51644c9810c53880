package unnamed;

public class FilterHandler
{
}

package unnamed;

public class FilterColumnBase
{
}

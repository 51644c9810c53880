package unnamed;

public class DataObjectClass
{
}

package unnamed;

public class DataElementClass
{
}

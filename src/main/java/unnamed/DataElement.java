package unnamed;

public class DataElement
{
}

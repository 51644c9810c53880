package unnamed;

public class MappingIndicationWidget
{
}

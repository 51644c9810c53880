package unnamed;

public class ContainerIds
{
}

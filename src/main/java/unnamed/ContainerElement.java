package unnamed;

public interface ContainerElement
{
}

package unnamed;

public interface Composite
{
}

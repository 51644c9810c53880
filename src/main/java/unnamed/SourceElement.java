package unnamed;

public interface SourceElement
{
}

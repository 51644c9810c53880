package unnamed;

public interface BaseTarget
{
}

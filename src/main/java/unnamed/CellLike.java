package unnamed;

public interface CellLike
{
}

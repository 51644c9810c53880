package unnamed;

public class CursorPositionType
{
}

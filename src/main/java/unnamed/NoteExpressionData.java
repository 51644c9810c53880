package unnamed;

public class NoteExpressionData
{
}

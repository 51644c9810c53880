package unnamed;

public class NoteStep
{
}

package unnamed;

public class NoteOwner
{
}

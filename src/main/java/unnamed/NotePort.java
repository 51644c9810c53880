package unnamed;

public class NotePort
{
}

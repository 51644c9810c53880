package unnamed;

public class ChainNoteSource
{
}

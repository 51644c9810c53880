package unnamed;

public class ArrangerTrackGroupChooserState
{
}

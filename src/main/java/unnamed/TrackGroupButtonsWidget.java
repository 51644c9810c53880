package unnamed;

public class TrackGroupButtonsWidget
{
}

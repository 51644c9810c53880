package unnamed;

public class TrackCursorPosition
{
}

package unnamed;

public class CueMarkerGroup
{
}

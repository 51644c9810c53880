package unnamed;

public class BeatMarkerState
{
}

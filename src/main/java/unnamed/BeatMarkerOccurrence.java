package unnamed;

public class BeatMarkerOccurrence
{
}

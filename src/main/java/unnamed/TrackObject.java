package unnamed;

public class TrackObject
{
}

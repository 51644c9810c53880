package unnamed;

public class TrackIds
{
}

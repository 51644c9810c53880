package unnamed;

public class TrackSoloOwner
{
}

package unnamed;

public class AudioSourceRouting
{
}

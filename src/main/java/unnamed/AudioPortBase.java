package unnamed;

public class AudioPortBase
{
}

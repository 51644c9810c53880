package unnamed;

public class SoundValue
{
}

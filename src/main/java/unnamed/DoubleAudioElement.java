package unnamed;

public class DoubleAudioElement
{
}

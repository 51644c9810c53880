package unnamed;

public class Vst2State
{
}

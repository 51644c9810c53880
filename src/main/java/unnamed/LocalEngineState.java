package unnamed;

public class LocalEngineState
{
}

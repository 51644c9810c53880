package unnamed;

public class EngineLoadMeter {
}

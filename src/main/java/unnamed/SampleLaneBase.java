package unnamed;

public abstract class SampleLaneBase {
}

package unnamed;

public class SampleLoopModel {
}

package unnamed;

public class StepSource {
}

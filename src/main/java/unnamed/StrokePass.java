package unnamed;

public class StrokePass {
}

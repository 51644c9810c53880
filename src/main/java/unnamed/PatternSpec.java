package unnamed;

public class PatternSpec {
}

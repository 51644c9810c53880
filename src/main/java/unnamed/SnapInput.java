package unnamed;

public class SnapInput {
}

package unnamed;

public class MoveContext {
}

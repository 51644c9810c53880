package unnamed;

public class EmptyInsertAction {
}

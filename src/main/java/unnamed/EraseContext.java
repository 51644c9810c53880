package unnamed;

public class EraseContext {
}

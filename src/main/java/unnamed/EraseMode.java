package unnamed;

public class EraseMode {
}

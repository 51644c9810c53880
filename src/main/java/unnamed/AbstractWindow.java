package unnamed;

public class AbstractWindow {
}

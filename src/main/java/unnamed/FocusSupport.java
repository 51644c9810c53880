package unnamed;

public class FocusSupport {
}

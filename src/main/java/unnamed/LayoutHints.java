package unnamed;

public class LayoutHints {
}

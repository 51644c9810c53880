package unnamed;

public class InlineTextEditor {
}

package unnamed;

public class NameLabel {
}

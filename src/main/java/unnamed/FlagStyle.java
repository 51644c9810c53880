package unnamed;

public class FlagStyle {
}

package unnamed;

public class NamedIcon {
}

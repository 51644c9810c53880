package unnamed;

public class HoverIcon {
}

package unnamed;

public class MenuBar {
}

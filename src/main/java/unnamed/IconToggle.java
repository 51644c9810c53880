package unnamed;

public class IconToggle {
}

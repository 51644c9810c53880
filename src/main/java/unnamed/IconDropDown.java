package unnamed;

public class IconDropDown {
}

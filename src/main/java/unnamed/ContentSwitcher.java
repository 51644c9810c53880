package unnamed;

public class ContentSwitcher {
}

package unnamed;

public class ContentLocator {
}

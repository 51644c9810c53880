package unnamed;

public class MainContainer {
}

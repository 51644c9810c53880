package unnamed;

public class ContextListener {
}

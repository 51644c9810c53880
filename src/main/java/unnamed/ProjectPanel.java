package unnamed;

public class ProjectPanel {
}

package unnamed;

public class ProjectChangeEvent {
}

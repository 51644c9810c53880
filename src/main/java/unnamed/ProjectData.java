package unnamed;

public class ProjectData {
}

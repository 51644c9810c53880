package unnamed;

public class ProjectPage {
    public static final ProjectPage EXPORT_AUDIO = new ProjectPage();
    public static final ProjectPage EXPORT_STEMS = new ProjectPage();
    public static final ProjectPage SAVE_AS = new ProjectPage();
}

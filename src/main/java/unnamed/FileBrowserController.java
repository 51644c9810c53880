package unnamed;

public class FileBrowserController {
}

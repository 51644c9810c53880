package unnamed;

/**
 * Shows the files of a file target as a filter section.
 */
public class FileFilterView extends Component {
    private final FileTarget target;

    protected FileFilterView(final FileTarget target) {
        this.target = target;
    }

    public static FileFilterView create(final FileTarget target) {
        return new FileFilterView(target);
    }

    public FileTarget getTarget() {
        return target;
    }
}

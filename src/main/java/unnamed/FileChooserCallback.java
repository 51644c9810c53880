package unnamed;

public interface FileChooserCallback {
}

package unnamed;

/**
 * A folder node seen through its type, the NodeType singleton.
 */
public interface FolderNodeForms {

    Device2 asDevice2();

    Clip2 asClip2();
}

package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The node of a file reference that holds the kind of the file it refers to.
 */
public class FileKind extends Group {
}

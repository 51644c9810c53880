package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A file item of the library as a model object, as a file reference points to it (field 4765).
 */
public class FileItem extends Group
{
}

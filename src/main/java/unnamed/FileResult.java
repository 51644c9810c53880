package unnamed;

import com.drarovan.ramona.core.Context;

/**
 * A file entry of the browser whose values its result type reads and writes by field id.
 */
public interface FileResult extends Context
{
}

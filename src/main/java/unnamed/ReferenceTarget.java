package unnamed;

import com.drarovan.base.serial.DocumentWriter;

import java.io.IOException;

/**
 * What a reference property or a list of references points at.
 */
public interface ReferenceTarget
{
	/**
	 * Writes the target as a value: in full where it is written first, else as a reference.
	 */
	void write(DocumentWriter output, SerialContext context)
		throws IOException;

	boolean equalsTarget(ReferenceTarget other);
}

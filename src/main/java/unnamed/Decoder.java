package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns stored content back into its plain bytes, and plain bytes into stored content.
 */
public interface Decoder
{
	/**
	 * A stream of the plain bytes of the stored stream.
	 */
	InputStream decode(InputStream stream);

	/**
	 * The plain bytes of content stored as text.
	 */
	byte[] decode(String text);

	/**
	 * A stream that stores what is written to it.
	 */
	OutputStream encode(OutputStream stream);
}

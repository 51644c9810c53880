package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * How the source text of a script device is stored: UTF-8 bytes. Decoding rejects bytes that are
 * not valid UTF-8.
 */
final class SourceCodec {

	static final SourceCodec DEFAULT = new SourceCodec();

	private SourceCodec() {
	}

	byte[] encode(final String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	String decode(final byte[] bytes) throws IOException {
		try {
			return StandardCharsets.UTF_8.newDecoder()
					.onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT)
					.decode(ByteBuffer.wrap(bytes)).toString();
		} catch (final CharacterCodingException e) {
			throw new IOException("Stored source is not valid UTF-8", e);
		}
	}
}

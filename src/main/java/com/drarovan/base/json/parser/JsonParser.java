/*
 * Parses JSON text into a JsonObject by recursive descent over a JsonSource, peeking a character
 * to choose a branch and reading to consume it. Both public entry points open a file as a
 * character stream; the private parse demands a leading '{', reads one value and allows only
 * whitespace after it. readValue returns String, Double, Boolean, JsonObject, List or null,
 * recursing into objects and arrays, and readString takes quoted text after its opening quote.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.InvalidUnicodeEscapeCharacterException;
import com.drarovan.base.json.scanner.JsonSource;
import com.drarovan.base.json.scanner.UnknownEscapeCharacterException;
import com.drarovan.base.json.scanner.UnrecognizedTokenException;
import com.drarovan.base.json.scanner.UnterminatedStringException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFile;

/**
 * Reads a JSON text whose top value is an object.
 */
public final class JsonParser {

    private final JsonSource source;

    private JsonParser(Reader reader) {
        this.source = new JsonSource(reader);
    }

    public static JsonObject parse(File file) throws IOException, UnexpectedTokenException,
            InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
            UnterminatedStringException {
        return parse(new FileInputStream(file), StandardCharsets.UTF_8);
    }

    public static JsonObject parse(CacheFile file, String encoding) throws IOException, UnexpectedTokenException,
            InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
            UnterminatedStringException {
        // Looking up the charset first makes an unknown encoding name fail before the file is
        // opened.
        final Charset charset = Charset.forName(encoding);
        return parse(file.openStream(), charset);
    }

    private static JsonObject parse(InputStream stream, Charset charset) throws IOException,
            UnexpectedTokenException, InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException,
            UnrecognizedTokenException, UnterminatedStringException {
        final JsonParser parser = new JsonParser(new InputStreamReader(stream, charset));
        try {
            parser.skipSpace();
            // This check keeps the cast below from failing: a text such as [1] or 5 is rejected
            // with "Expected an object".
            if (parser.source.peek() != '{')
                throw parser.unexpected("an object");
            final JsonObject result = (JsonObject) parser.readValue();
            parser.skipSpace();
            // A negative peek marks the end; a second value or stray character after the object is
            // an error.
            if (parser.source.peek() >= 0)
                throw parser.unexpected("the end of the text");
            return result;
        } finally {
            // Closes the source on success and on every exception.
            parser.source.close();
        }
    }

    /**
     * Builds but does not throw the error, so callers write throw unexpected(...); it only peeks,
     * so nothing is consumed.
     */
    private UnexpectedTokenException unexpected(String expected) throws IOException {
        final int ch = source.peek();
        return new UnexpectedTokenException("Expected " + expected + " but found "
                + (ch < 0 ? "the end of the text" : "'" + (char) ch + "'") + " at " + source.getPosition());
    }

    private void skipSpace() throws IOException {
        // Only the four JSON whitespace characters are skipped; anything else, comments included,
        // stops the skip.
        for (int ch = source.peek(); ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r'; ch = source.peek())
            source.read();
    }

    private void expect(char c) throws IOException, UnexpectedTokenException {
        skipSpace();
        if (source.peek() != c)
            throw unexpected("'" + c + "'");
        source.read();
    }

    private Object readValue() throws IOException, UnexpectedTokenException, InvalidUnicodeEscapeCharacterException,
            UnknownEscapeCharacterException, UnrecognizedTokenException, UnterminatedStringException {
        skipSpace();
        final int ch = source.peek();
        if (ch == '{') {
            source.read();
            final JsonObject object = new JsonObject();
            skipSpace();
            if (source.peek() == '}') {
                source.read();
                return object;
            }
            // Each pass reads one "key": value pair; a repeated key replaces the earlier value
            // through put.
            do {
                skipSpace();
                if (source.peek() != '"')
                    throw unexpected("a key");
                source.read();
                final String key = readString();
                expect(':');
                object.put(key, readValue());
                skipSpace();
            } while (source.peek() == ',' && source.read() == ',');
            expect('}');
            return object;
        }
        if (ch == '[') {
            source.read();
            final List<Object> list = new ArrayList<>();
            skipSpace();
            if (source.peek() == ']') {
                source.read();
                return list;
            }
            // This works as for objects: with [1,] the loop comes back, readValue meets ']' and
            // fails with "Expected a value".
            do {
                list.add(readValue());
                skipSpace();
            } while (source.peek() == ',' && source.read() == ',');
            expect(']');
            return list;
        }
        if (ch == '"') {
            source.read();
            return readString();
        }
        if (ch == '-' || (ch >= '0' && ch <= '9')) {
            final StringBuilder sb = new StringBuilder();
            // Gathers any run of sign, dot, exponent and digit characters and lets Double.valueOf
            // judge it: 1e3 gives 1000.0, while 1-2 or a lone - becomes
            // UnrecognizedTokenException.
            for (int c = source.peek(); c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E'
                    || (c >= '0' && c <= '9'); c = source.peek())
                sb.append((char) source.read());
            try {
                return Double.valueOf(sb.toString());
            } catch (NumberFormatException e) {
                throw new UnrecognizedTokenException("Invalid number " + sb + " at " + source.getPosition());
            }
        }
        // Reads a whole word of letters, so nullx is one word and fails instead of matching null.
        if (Character.isLetter(ch)) {
            final StringBuilder sb = new StringBuilder();
            for (int c = source.peek(); c >= 0 && Character.isLetter(c); c = source.peek())
                sb.append((char) source.read());
            switch (sb.toString()) {
                case "true":
                    return Boolean.TRUE;
                case "false":
                    return Boolean.FALSE;
                case "null":
                    // JSON null is stored as a null value: the key exists, but the typed getters
                    // reject it.
                    return null;
                default:
                    throw new UnrecognizedTokenException("Unknown word " + sb + " at " + source.getPosition());
            }
        }
        if (ch < 0)
            throw unexpected("a value");
        // A structural character where a value belongs, as in {"a":}, reports that a value was
        // expected.
        if ("}],:".indexOf(ch) >= 0)
            throw unexpected("a value");
        throw new UnrecognizedTokenException("Unexpected character '" + (char) ch + "' at " + source.getPosition());
    }

    /**
     * Called after the opening quote is consumed; returns the text up to the closing quote, which
     * it also consumes.
     */
    private String readString() throws IOException, InvalidUnicodeEscapeCharacterException,
            UnknownEscapeCharacterException, UnterminatedStringException {
        final StringBuilder sb = new StringBuilder();
        for (;;) {
            final int ch = source.read();
            // A raw newline or the end of text before the closing quote fails; a raw CR or tab is
            // kept as it is.
            if (ch < 0 || ch == '\n')
                throw new UnterminatedStringException("Unterminated string at " + source.getPosition());
            if (ch == '"')
                return sb.toString();
            if (ch != '\\') {
                sb.append((char) ch);
                continue;
            }
            final int escape = source.read();
            switch (escape) {
                case '"':
                case '\\':
                case '/':
                    sb.append((char) escape);
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u': {
                    int code = 0;
                    for (int i = 0; i < 4; i++) {
                        final int digit = Character.digit(source.read(), 16);
                        if (digit < 0)
                            throw new InvalidUnicodeEscapeCharacterException(
                                    "Invalid unicode escape at " + source.getPosition());
                        code = code * 16 + digit;
                    }
                    sb.append((char) code);
                    break;
                }
                default:
                    // This is also reached when the text ends right after a backslash, since read
                    // then returns a negative value.
                    throw new UnknownEscapeCharacterException("Unknown escape character at " + source.getPosition());
            }
        }
    }
}

/*
 * Turns the characters of a JsonSource into tokens on demand. next() calls peekToken to skip white
 * space, chooses a token kind from the first unread character, then peeks before each read so that
 * it stops right after the token's last character. It stores the kind and text, which getKind and
 * getToken return until the next call. Bad input raises a ScannerException that is given the
 * scanner itself.
 */
package com.drarovan.base.json.scanner;

import com.drarovan.base.serial.json.ScannerException;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits JSON text into tokens: the marks { } [ ] : , ( ), strings, numbers and identifiers.
 * A token is read only when asked for, and no further than its last character.
 */
public class JsonScanner extends JsonSource {
    /**
     * -1 matches what peek and read return at the end of input; the other kinds are character
     * codes, apart from the mark characters they share with.
     */
    public static final int END = -1;
    public static final int STRING = 's';
    public static final int NUMBER = 'n';
    public static final int IDENTIFIER = 'i';

    /**
     * Kind and text of the last token read; the text is empty before the first call to next.
     */
    private int kind;
    private String token = "";

    public JsonScanner(final Reader reader) {
        super(reader);
    }

    /**
     * Skips white space and returns the first character of the next token, without taking it.
     */
    public int peekToken()
        throws IOException
    {
        // Only space, tab, newline and carriage return are taken; anything else, including -1, is
        // returned unread.
        for (;;) {
            final int ch = this.peek();
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\r') {
                return ch;
            }
            this.read();
        }
    }

    /**
     * Reads the next token and returns its kind: the mark character itself, {@link #STRING},
     * {@link #NUMBER}, {@link #IDENTIFIER} or {@link #END}. A string token is its text without
     * quotes or escapes.
     */
    public int next()
        throws IOException, ScannerException
    {
        final int ch = this.peekToken();
        final StringBuilder text = new StringBuilder();
        if (ch < 0) {
            this.kind = END;
        } else if (ch == '"') {
            this.read();
            this.readString(text);
            this.kind = STRING;
        } else if (ch == '-' || (ch >= '0' && ch <= '9')) {
            text.append((char) this.read());
            while (isWordChar(this.peek()) || this.peek() == '.'
                || ((this.peek() == '+' || this.peek() == '-') && isExponent(text))) {
                text.append((char) this.read());
            }
            this.kind = NUMBER;
        } else if (isWordChar(ch)) {
            while (isWordChar(this.peek())) {
                text.append((char) this.read());
            }
            this.kind = IDENTIFIER;
        } else if ("{}[]:,()".indexOf(ch) >= 0) {
            text.append((char) this.read());
            // A mark's kind is its own character, such as '{'.
            this.kind = ch;
        } else {
            throw new ScannerException(this, "Unexpected character '" + (char) ch + "'");
        }
        this.token = text.toString();
        return this.kind;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * The text of the token read last.
     */
    public String getToken() {
        return this.token;
    }

    private void readString(final StringBuilder text)
        throws IOException, ScannerException
    {
        for (;;) {
            final int ch = this.read();
            // A raw newline inside quotes is rejected like the end of input.
            if (ch < 0 || ch == '\n') {
                throw new ScannerException(this, "Unterminated string");
            }
            if (ch == '"') {
                return;
            }
            if (ch != '\\') {
                text.append((char) ch);
                continue;
            }
            // End of input here reads -1, which falls to the default case.
            final int escape = this.read();
            switch (escape) {
                case '"':
                case '\\':
                case '/':
                    text.append((char) escape);
                    break;
                case 'b':
                    text.append('\b');
                    break;
                case 'f':
                    text.append('\f');
                    break;
                case 'n':
                    text.append('\n');
                    break;
                case 'r':
                    text.append('\r');
                    break;
                case 't':
                    text.append('\t');
                    break;
                case 'u': {
                    int code = 0;
                    // Builds the code from four hex digits; "00e9" gives 0, 0, 14, then 14*16+9 =
                    // 233.
                    for (int i = 0; i < 4; i++) {
                        final int digit = Character.digit(this.read(), 16);
                        if (digit < 0) {
                            throw new ScannerException(this, "Invalid unicode escape");
                        }
                        code = code * 16 + digit;
                    }
                    text.append((char) code);
                    break;
                }
                default:
                    throw new ScannerException(this, "Unknown escape character");
            }
        }
    }

    private static boolean isWordChar(final int ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_';
    }

    /**
     * The text is never empty here, because the number branch appends its first character before
     * testing.
     */
    private static boolean isExponent(final StringBuilder text) {
        final char last = text.charAt(text.length() - 1);
        return last == 'e' || last == 'E';
    }
}

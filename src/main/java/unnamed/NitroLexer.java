/*
 * Implements ANTLR's TokenSource by hand. Each nextToken call skips blanks and comments, picks a
 * branch from the next one or two characters, and consumes one whole token, while advance keeps
 * the line and column counts itself. Tokens are made by the token factory from start and stop
 * indices into the char stream with null text, so their text is read back from the stream. The
 * type constants form the vocabulary NitroParser works with, and unquote is the helper the parser
 * applies to STRING token text.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenFactory;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Pair;

/**
 * Splits Nitro source text into tokens: identifiers, reserved words, integer and floating point
 * numbers, string literals, annotations such as {@code @packed}, and operators. White space and
 * comments ({@code // ...} and {@code /* ... *}{@code /}) are skipped, so the tokens can be read
 * through a plain BufferedTokenStream. A character that starts no token becomes one UNKNOWN token,
 * which the parser reports as a syntax error.
 */
public class NitroLexer implements TokenSource
{
    /**
     * Types start at 1 because ANTLR reserves 0 as the invalid type and -1 for EOF. This is why
     * SYMBOLIC_NAMES leaves index 0 null.
     */
    public static final int IDENTIFIER = 1;
    public static final int KEYWORD = 2;
    public static final int INTEGER = 3;
    public static final int FLOAT = 4;
    public static final int STRING = 5;
    public static final int ANNOTATION = 6;
    public static final int OPERATOR = 7;
    public static final int UNKNOWN = 8;

    /** Token names by type, for the parser's vocabulary. */
    static final String[] SYMBOLIC_NAMES = {
            null, "IDENTIFIER", "KEYWORD", "INTEGER", "FLOAT", "STRING", "ANNOTATION", "OPERATOR",
            "UNKNOWN"
    };

    /** Words that can't name anything. */
    static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "struct", "component", "const", "property", "enum", "typealias", "template", "typename",
            "macro", "import", "static_assert", "if", "else", "while", "do", "for", "switch", "case",
            "default", "return", "break", "continue", "assert", "trap", "debugtrap", "send",
            "send_emplace", "sizeof", "reinterpret_cast", "shuffle_vector", "type_deref", "true",
            "false", "void", "bool", "any_int", "i8", "i16", "i32", "i64", "u8", "u16", "u32", "u64",
            "f32", "f64"));

    /** Operators of more than one character, longest first. */
    private static final String[] LONG_OPERATORS = {
            "...", "<=", ">=", "==", "!=", "&&", "||", ">>", "++", "=&", "??"
    };

    /**
     * Each of these characters is one OPERATOR token when no longer operator matches at that
     * point.
     */
    private static final String SINGLE_OPERATORS = "+-*/%&|^~!<>=?:;,.()[]{}";

    private final CharStream input;
    /**
     * This pair is stored in every token the factory creates, tying it back to this lexer and its
     * stream.
     */
    private final Pair<TokenSource, CharStream> source;
    private TokenFactory<?> factory = CommonTokenFactory.DEFAULT;
    /**
     * Lines count from 1 and columns from 0, the ANTLR convention for getLine and
     * getCharPositionInLine.
     */
    private int line = 1;
    private int column = 0;

    public NitroLexer(final CharStream input)
    {
        this.input = input;
        this.source = new Pair<TokenSource, CharStream>(this, input);
    }

    @Override
    public Token nextToken()
    {
        skipBlanks();
        // Start index and position are taken after skipping blanks, so a token is located at its
        // first character.
        final int start = input.index();
        final int startLine = line;
        final int startColumn = column;
        final int c = input.LA(1);
        if (c == CharStream.EOF) {
            // EOF gets the empty range start..start-1 and explicit text, since no characters of
            // the stream belong to it.
            return factory.create(source, Token.EOF, "<EOF>", Token.DEFAULT_CHANNEL, start, start - 1,
                                  startLine, startColumn);
        }
        final int type;
        // Whole words are scanned before the keyword check, so 'iffy' is one IDENTIFIER, not 'if'
        // followed by 'fy'.
        if (Character.isJavaIdentifierStart(c)) {
            final String word = readWord();
            type = KEYWORDS.contains(word) ? KEYWORD : IDENTIFIER;
        } else if (c == '@' && Character.isJavaIdentifierStart(input.LA(2))) {
            advance();
            // The annotation's text keeps its '@', for example '@packed'. The parser compares the
            // whole text against '@name', '@desc', '@min' and '@max'.
            readWord();
            type = ANNOTATION;
        } else if (isDigit(c) || (c == '.' && isDigit(input.LA(2)))) {
            type = readNumber();
        } else if (c == '"') {
            type = readString();
        } else {
            type = readOperator();
        }
        // ANTLR stop indices are inclusive, hence the index of the last consumed character rather
        // than the current one.
        return factory.create(source, type, null, Token.DEFAULT_CHANNEL, start, input.index() - 1,
                              startLine, startColumn);
    }

    private void skipBlanks()
    {
        while (true) {
            final int c = input.LA(1);
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                advance();
            } else if (c == '/' && input.LA(2) == '/') {
                // The loop stops before the newline. The next pass consumes it as a blank, and
                // advance then counts the line.
                while (input.LA(1) != '\n' && input.LA(1) != CharStream.EOF) {
                    advance();
                }
            } else if (c == '/' && input.LA(2) == '*') {
                // An unclosed comment runs to the end of the text.
                advance();
                advance();
                while (input.LA(1) != CharStream.EOF && !(input.LA(1) == '*' && input.LA(2) == '/')) {
                    advance();
                }
                if (input.LA(1) != CharStream.EOF) {
                    advance();
                    advance();
                }
            } else {
                return;
            }
        }
    }

    private String readWord()
    {
        final StringBuilder word = new StringBuilder();
        // isJavaIdentifierPart also admits digits, '_' and '$', so 'x1' and 'a$b' are single
        // words. The EOF check keeps the -1 sentinel out of the word.
        while (input.LA(1) != CharStream.EOF && Character.isJavaIdentifierPart(input.LA(1))) {
            word.appendCodePoint(input.LA(1));
            advance();
        }
        return word.toString();
    }

    /**
     * Decimal, hexadecimal (0x) and binary (0b) integers; a fraction or an exponent makes a
     * floating point number. "1..." stays the integer 1 followed by "...".
     */
    private int readNumber()
    {
        // Both prefixes take any hex digits here. The parser's integer rule converts them with the
        // radix the prefix names.
        if (input.LA(1) == '0' && (input.LA(2) == 'x' || input.LA(2) == 'X' || input.LA(2) == 'b'
                || input.LA(2) == 'B')) {
            advance();
            advance();
            while (Character.digit(input.LA(1), 16) >= 0) {
                advance();
            }
            return INTEGER;
        }
        int type = INTEGER;
        while (isDigit(input.LA(1))) {
            advance();
        }
        // A dot followed by another dot is not a fraction. '1...' gives INTEGER 1 and leaves '...'
        // for the operator scan, as in '[1...]'.
        if (input.LA(1) == '.' && input.LA(2) != '.') {
            type = FLOAT;
            advance();
            while (isDigit(input.LA(1))) {
                advance();
            }
        }
        // An exponent counts only when a digit follows 'e', directly or after a sign. '2e5' and
        // '1.5E-3' are FLOAT, while '2e' lexes as INTEGER 2 then IDENTIFIER 'e'.
        if ((input.LA(1) == 'e' || input.LA(1) == 'E')
                && (isDigit(input.LA(2)) || ((input.LA(2) == '-' || input.LA(2) == '+') && isDigit(input.LA(3))))) {
            type = FLOAT;
            advance();
            // These two advances take the 'e' and then either the sign or the first digit. The
            // loop takes the remaining digits.
            advance();
            while (isDigit(input.LA(1))) {
                advance();
            }
        }
        return type;
    }

    /** A string runs to the next unescaped quote on the same line; an unclosed one is UNKNOWN. */
    private int readString()
    {
        advance();
        while (true) {
            final int c = input.LA(1);
            if (c == CharStream.EOF || c == '\n') {
                // Reaching a newline or the end of text before the closing quote makes everything
                // scanned so far one UNKNOWN token, which the parser reports.
                return UNKNOWN;
            }
            advance();
            if (c == '"') {
                return STRING;
            }
            // A backslash also consumes the next character, so an escaped quote does not end the
            // string. Escapes are decoded later by unquote.
            if (c == '\\' && input.LA(1) != CharStream.EOF) {
                advance();
            }
        }
    }

    private int readOperator()
    {
        // Tried in array order before the single characters, so '<=' becomes one token rather than
        // '<' then '='.
        for (String op : LONG_OPERATORS) {
            if (lookingAt(op)) {
                for (int i = 0; i < op.length(); i++) {
                    advance();
                }
                return OPERATOR;
            }
        }
        final boolean known = SINGLE_OPERATORS.indexOf(input.LA(1)) >= 0;
        // The character is consumed even when unknown, so each call makes progress and one stray
        // character becomes one UNKNOWN token.
        advance();
        return known ? OPERATOR : UNKNOWN;
    }

    private boolean lookingAt(final String text)
    {
        for (int i = 0; i < text.length(); i++) {
            if (input.LA(i + 1) != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private void advance()
    {
        // The check must come before consume, because LA(1) then moves on. After a newline the
        // next character is at column 0 of the next line.
        if (input.LA(1) == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        input.consume();
    }

    private static boolean isDigit(final int c)
    {
        return c >= '0' && c <= '9';
    }

    /**
     * The text of a string literal without its quotes, with its escapes (\n, \t, \r, \0, \\, \")
     * replaced.
     */
    static String unquote(final String literal)
    {
        final StringBuilder text = new StringBuilder();
        // The first and last characters are skipped. They are the quotes, since the lexer only
        // returns STRING for text that starts and ends with one.
        for (int i = 1; i < literal.length() - 1; i++) {
            char c = literal.charAt(i);
            // A backslash right before the closing quote is kept as is. Any escaped character
            // without a case below stands for itself, so "a\qb" decodes to aqb and \" to a quote.
            if (c == '\\' && i + 1 < literal.length() - 1) {
                c = literal.charAt(++i);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 't': c = '\t'; break;
                    case 'r': c = '\r'; break;
                    case '0': c = '\0'; break;
                    default: break;
                }
            }
            text.append(c);
        }
        return text.toString();
    }

    @Override
    public int getLine()
    {
        return line;
    }

    @Override
    public int getCharPositionInLine()
    {
        return column;
    }

    @Override
    public CharStream getInputStream()
    {
        return input;
    }

    @Override
    public String getSourceName()
    {
        return input.getSourceName();
    }

    @Override
    public void setTokenFactory(final TokenFactory<?> factory)
    {
        this.factory = factory;
    }

    @Override
    public TokenFactory<?> getTokenFactory()
    {
        return factory;
    }
}

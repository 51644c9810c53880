/*
 * Turns expression text into an expression tree in two passes. First, scan reads the whole text
 * into a list of tokens that always ends with one END token. Then one private method for each
 * precedence level parses by recursive descent: each reads its operands through the next tighter
 * level and advances the shared cursor next through that list. parse is the only entry point and
 * makes a fresh Parser for each call, so no state carries over between expressions. Any error
 * stops parsing at once with an exception; there is no recovery.
 */
package com.drarovan.ramona.expression.parser;

import com.drarovan.ramona.expression.Assignment;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.Brush;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.Canvas;
import com.drarovan.ramona.expression.CastExpression;
import com.drarovan.ramona.expression.ClipMarker;
import com.drarovan.ramona.expression.Comparison;
import com.drarovan.ramona.expression.Dereference;
import com.drarovan.ramona.expression.DeviceFacet;
import com.drarovan.ramona.expression.DollarShouldOnlyBeUsedToAccessPropertiesException;
import com.drarovan.ramona.expression.DoubleArray;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.EventCore;
import com.drarovan.ramona.expression.Exponentiation;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.FloatArray;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.GroupExpression;
import com.drarovan.ramona.expression.Implication;
import com.drarovan.ramona.expression.IntArray;
import com.drarovan.ramona.expression.IntegerLiteral;
import com.drarovan.ramona.expression.LogicalAnd;
import com.drarovan.ramona.expression.LogicalOr;
import com.drarovan.ramona.expression.LongLiteral;
import com.drarovan.ramona.expression.Modulo;
import com.drarovan.ramona.expression.NullLiteral;
import com.drarovan.ramona.expression.Pow;
import com.drarovan.ramona.expression.ProjectBase;
import com.drarovan.ramona.expression.Range;
import com.drarovan.ramona.expression.Sum;
import com.drarovan.ramona.expression.TextLiteral;
import com.drarovan.ramona.expression.ThisExpression;
import com.drarovan.ramona.expression.TypeTest;
import com.drarovan.ramona.expression.UnaryMinus;
import com.drarovan.ramona.expression.UnknownTypeNameException;
import com.drarovan.ramona.expression.Xor;
import com.drarovan.ramona.expression.scanner.Position;
import com.drarovan.ramona.expression.scanner.UnknownEscapeCharacterException;
import com.drarovan.ramona.expression.scanner.UnrecognizedTokenException;
import com.drarovan.ramona.expression.scanner.UnterminatedStringException;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnyType;
import unnamed.DoubleArrayType;
import unnamed.DoubleType2;
import unnamed.FloatArrayType;
import unnamed.FloatType2;
import unnamed.Int16ArrayType;
import unnamed.ModuloTypeInfo;
import unnamed.ReturnType;
import unnamed.StringType;
import unnamed.TypeInfo;
import unnamed.ValueType;

/**
 * Parses the text of an expression into an unbound expression tree. From the loosest binding:
 * assignment =, conditional ?:, implication ->, ||, ^^, &&, == and !=, the relations < <= > >=
 * with the type test "is type" and the cast "as Class", + and -, * / and %, unary - and !, the
 * powers ^ and **, and member access .name (.$name for a property), calls and indexes. Operands
 * are numbers (int, or long with L, float with f, double with a point or exponent), texts in
 * double quotes, true, false, null, this, names, parentheses and arrays of numbers in brackets.
 */
public final class Parser {

    /**
     * Operators are tried in this order and the first prefix match wins, so each two-character
     * operator comes before the one-character operators it begins with: "a<=b" scans as "<=" and
     * not as "<" then "=", and "->" is taken before "-".
     */
    private static final String[] OPERATORS = {"**", "==", "!=", "<=", ">=", "&&", "||", "^^", "->",
            "+", "-", "*", "/", "%", "^", "<", ">", "!", "=", "?", ":", ".", ",", "(", ")", "[", "]"};

    /**
     * PROPERTY is a name written with a leading '$'; its token text leaves the '$' out.
     */
    private enum Kind { NUMBER, TEXT, NAME, PROPERTY, OPERATOR, END }

    private static final class Token {
        final Kind kind;
        final String text;
        /**
         * Line and column of the token's first character.
         */
        final Position position;

        Token(final Kind kind, final String text, final Position position) {
            this.kind = kind;
            this.text = text;
            this.position = position;
        }

        /**
         * A NAME token also matches, so the keywords "is" and "as" can be tested with accept just
         * like operators.
         */
        boolean is(final String operator) {
            return kind == Kind.OPERATOR && text.equals(operator) || kind == Kind.NAME && text.equals(operator);
        }
    }

    private final List<Token> tokens;
    /**
     * Index of the current token; it never passes the END token, because every rule stops when it
     * sees END.
     */
    private int next;

    private Parser(final List<Token> tokens) {
        this.tokens = tokens;
    }

    public static Expression parse(final String expression) throws UnexpectedTokenException,
            UnknownEscapeCharacterException, UnrecognizedTokenException, UnterminatedStringException,
            UnknownTypeNameException, DollarShouldOnlyBeUsedToAccessPropertiesException {
        final Parser parser = new Parser(scan(expression));
        final Expression result = parser.assignment();
        // Requires the whole input to be used: for "1 2" the top rule stops after 1, and this
        // throws at '2'.
        parser.expect(Kind.END, null);
        return result;
    }

    // ---- scanner ----

    private static List<Token> scan(final String text) throws UnknownEscapeCharacterException,
            UnrecognizedTokenException, UnterminatedStringException {
        final List<Token> result = new ArrayList<>();
        int line = 1;
        int lineStart = 0;
        int i = 0;
        while (true) {
            // Newlines are counted only here; a newline inside a string is an error, so no other
            // path needs to track lines.
            while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
                if (text.charAt(i) == '\n') {
                    line++;
                    lineStart = i + 1;
                }
                i++;
            }
            final Position position = new Position(line, i - lineStart + 1, i);
            if (i == text.length()) {
                result.add(new Token(Kind.END, "end of expression", position));
                return result;
            }
            final char c = text.charAt(i);
            final int start = i;
            // Numbers never include a sign; a leading minus is scanned as an operator and applied
            // later by unary or array.
            if (Character.isDigit(c)) {
                i = digits(text, i);
                // A point joins the number only if a digit follows it, so in "1.x" the '.' stays a
                // separate member-access token.
                if (i + 1 < text.length() && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1))) {
                    i = digits(text, i + 1);
                }
                // The exponent is taken only when a digit follows the 'e' or its sign; otherwise
                // "2e" scans as the number 2 and then the name e.
                if (i < text.length() && Character.toLowerCase(text.charAt(i)) == 'e') {
                    final int sign = i + 1 < text.length() && "+-".indexOf(text.charAt(i + 1)) >= 0 ? i + 2 : i + 1;
                    if (sign < text.length() && Character.isDigit(text.charAt(sign))) {
                        i = digits(text, sign);
                    }
                }
                // At most one suffix character is taken, so "1.5e-3f" is a single token; number
                // decides the literal type from it.
                if (i < text.length() && "fFlLdD".indexOf(text.charAt(i)) >= 0) {
                    i++;
                }
                result.add(new Token(Kind.NUMBER, text.substring(start, i), position));
            } else if (Character.isJavaIdentifierStart(c) || c == '$') {
                i++;
                // '$' may only start a token, so "$a$b" splits into the properties a and b.
                while (i < text.length() && Character.isJavaIdentifierPart(text.charAt(i)) && text.charAt(i) != '$') {
                    i++;
                }
                // A lone '$' with no name after it is rejected.
                if (c == '$' && i == start + 1) {
                    throw new UnrecognizedTokenException(position, c);
                }
                result.add(new Token(c == '$' ? Kind.PROPERTY : Kind.NAME, text.substring(c == '$' ? start + 1 : start, i), position));
            } else if (c == '"') {
                final StringBuilder value = new StringBuilder();
                i++;
                while (true) {
                    if (i >= text.length() || text.charAt(i) == '\n') {
                        throw new UnterminatedStringException(position);
                    }
                    final char s = text.charAt(i++);
                    if (s == '"') {
                        break;
                    }
                    if (s != '\\') {
                        value.append(s);
                        continue;
                    }
                    if (i >= text.length()) {
                        throw new UnterminatedStringException(position);
                    }
                    final char e = text.charAt(i++);
                    // The two strings line up by index: \n, \t, \" and \\ are the only escapes
                    // allowed.
                    final int escape = "nt\"\\".indexOf(e);
                    if (escape < 0) {
                        // The position points at the character after the backslash, one column
                        // back from i, which has already moved past it.
                        throw new UnknownEscapeCharacterException(new Position(line, i - lineStart, i - 1), e);
                    }
                    value.append("\n\t\"\\".charAt(escape));
                }
                result.add(new Token(Kind.TEXT, value.toString(), position));
            } else {
                String operator = null;
                for (final String o : OPERATORS) {
                    if (text.startsWith(o, i)) {
                        operator = o;
                        break;
                    }
                }
                if (operator == null) {
                    throw new UnrecognizedTokenException(position, c);
                }
                i += operator.length();
                result.add(new Token(Kind.OPERATOR, operator, position));
            }
        }
    }

    private static int digits(final String text, int i) {
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }

    // ---- parser ----

    private Token peek() {
        // Safe to read because the list ends with END and no rule moves past it.
        return tokens.get(next);
    }

    private boolean accept(final String operator) {
        if (peek().is(operator)) {
            next++;
            return true;
        }
        return false;
    }

    private Token expect(final Kind kind, final String operator) throws UnexpectedTokenException {
        final Token token = peek();
        if (token.kind != kind || operator != null && !token.text.equals(operator)) {
            // END is reported by its own text ("end of expression") without quotes; every other
            // token is quoted.
            throw new UnexpectedTokenException(token.position, token.kind == Kind.END ? token.text : "'" + token.text + "'");
        }
        next++;
        return token;
    }

    private Expression assignment() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        final Expression target = conditional();
        // Right-associative: "a = b = c" becomes Assignment(a, Assignment(b, c)). The parser does
        // not check what kind of target the left side is.
        return accept("=") ? new Assignment(target, assignment()) : target;
    }

    private Expression conditional() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        final Expression condition = implication();
        if (!accept("?")) {
            return condition;
        }
        // The middle branch is a conditional and not an assignment, so "a ? b = 1 : 2" fails at
        // '='. Both branches nest, so "a ? b : c ? d : e" groups to the right.
        final Expression whenTrue = conditional();
        expect(Kind.OPERATOR, ":");
        return new DeviceFacet(condition, whenTrue, conditional());
    }

    private Expression implication() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        final Expression premise = or();
        // Right-associative: "a -> b -> c" parses as a -> (b -> c).
        return accept("->") ? new Implication(premise, implication()) : premise;
    }

    private Expression or() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = xor();
        // This rule and the xor and and rules below loop, so they group to the left: "a || b || c"
        // is LogicalOr(LogicalOr(a, b), c).
        while (accept("||")) {
            result = new LogicalOr(result, xor());
        }
        return result;
    }

    private Expression xor() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = and();
        while (accept("^^")) {
            result = new Xor(result, and());
        }
        return result;
    }

    private Expression and() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = equality();
        while (accept("&&")) {
            result = new LogicalAnd(result, equality());
        }
        return result;
    }

    private Expression equality() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = relation();
        while (true) {
            if (accept("==")) {
                // "==" builds a Comparison and "!=" a GroupExpression; both group to the left.
                result = new Comparison(result, relation());
            } else if (accept("!=")) {
                result = new GroupExpression(result, relation());
            } else {
                return result;
            }
        }
    }

    private Expression relation() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = additive();
        while (true) {
            final Token token = peek();
            if (token.is("<") || token.is("<=") || token.is(">") || token.is(">=")) {
                next++;
                // The operator text is passed as written, and chains group to the left: "a < b <
                // c" is Range(Range(a, "<", b), "<", c).
                result = new Range(result, token.text, additive());
            } else if (accept("is")) {
                result = new TypeTest(result, type());
            } else if (accept("as")) {
                // Unlike "is", the name after "as" is passed on as text and is not checked against
                // the type names here.
                result = new CastExpression(expect(Kind.NAME, null).text, result);
            } else {
                return result;
            }
        }
    }

    private Expression additive() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = multiplicative();
        while (true) {
            if (accept("+")) {
                result = new Sum(result, multiplicative());
            } else if (accept("-")) {
                result = new Brush(result, multiplicative());
            } else {
                return result;
            }
        }
    }

    private Expression multiplicative() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = unary();
        while (true) {
            if (accept("*")) {
                result = new Canvas(result, unary());
            } else if (accept("/")) {
                result = new ProjectBase(result, unary());
            } else if (accept("%")) {
                result = new Modulo(result, unary());
            } else {
                return result;
            }
        }
    }

    private Expression unary() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        if (accept("-")) {
            // The prefix operators take a whole unary as their operand, so "-2^2" parses as
            // UnaryMinus(Exponentiation(2, 2)).
            return new UnaryMinus(unary());
        }
        if (accept("!")) {
            return new EventCore(unary());
        }
        final Expression base = postfix();
        // Only one power follows a base at this level, but its right operand is again a unary, so
        // powers group to the right and may be negated: "2^3^2" is 2^(3^2) and "2^-1" parses.
        if (accept("^")) {
            return new Exponentiation(base, unary());
        }
        return accept("**") ? new Pow(base, unary()) : base;
    }

    private Expression postfix() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        Expression result = primary();
        while (true) {
            if (accept(".")) {
                final Token member = peek();
                // Any name is accepted after '.', including true or this, since those are NAME
                // tokens; a property gets its '$' back in the Dereference.
                if (member.kind != Kind.PROPERTY) {
                    expect(Kind.NAME, null);
                } else {
                    next++;
                }
                result = new Dereference(result, member.kind == Kind.PROPERTY ? "$" + member.text : member.text);
                // An empty "()" right after a member is dropped, so "a.b()" parses the same as
                // "a.b"; "a.b(1)" still goes on to a CallExpression. Reading next + 1 is safe,
                // because a "(" token is never the last one.
                if (peek().is("(") && tokens.get(next + 1).is(")")) {
                    next += 2;
                }
            } else if (accept("(")) {
                result = new CallExpression(result, arguments());
            } else {
                return result;
            }
        }
    }

    private List arguments() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        // Each argument is a full assignment; "()" gives an empty list.
        final List result = new ArrayList();
        if (accept(")")) {
            return result;
        }
        do {
            result.add(assignment());
        } while (accept(","));
        expect(Kind.OPERATOR, ")");
        return result;
    }

    private Expression primary() throws UnexpectedTokenException, UnknownTypeNameException,
            DollarShouldOnlyBeUsedToAccessPropertiesException {
        final Token token = peek();
        // The token is consumed before it is checked; the NUMBER, TEXT and NAME cases return at
        // once.
        next++;
        switch (token.kind) {
            case NUMBER:
                return number(token);
            case TEXT:
                return new TextLiteral(token.text);
            case PROPERTY:
                // A property can only follow '.', so "$x" standing alone is rejected here.
                throw new DollarShouldOnlyBeUsedToAccessPropertiesException(token.text);
            case NAME:
                switch (token.text) {
                    case "true":
                        return new BooleanLiteral(true);
                    case "false":
                        return new BooleanLiteral(false);
                    case "null":
                        return new NullLiteral();
                    case "this":
                        return new ThisExpression();
                    default:
                        return new ClipMarker(token.text);
                }
            default:
                break;
        }
        if (token.is("(")) {
            // Parentheses only group: the inner expression is returned with no node around it.
            final Expression result = assignment();
            expect(Kind.OPERATOR, ")");
            return result;
        }
        if (token.is("[")) {
            return array();
        }
        // Steps back so the cursor again points at the token being reported.
        next--;
        throw new UnexpectedTokenException(token.position, token.kind == Kind.END ? token.text : "'" + token.text + "'");
    }

    /** An array of number constants: ints, else floats when every element is a float, else doubles. */
    private Expression array() throws UnexpectedTokenException {
        // Elements may only be number literals, each with an optional leading minus, not general
        // expressions.
        final List<Expression> elements = new ArrayList<>();
        if (!accept("]")) {
            do {
                final boolean negative = accept("-");
                final Expression element = number(expect(Kind.NUMBER, null));
                elements.add(negative ? negate(element) : element);
            } while (accept(","));
            expect(Kind.OPERATOR, "]");
        }
        // allMatch is true on an empty stream, so "[]" becomes an empty IntArray.
        if (elements.stream().allMatch(e -> e instanceof IntegerLiteral)) {
            return new IntArray(elements.stream().mapToInt(e -> ((IntegerLiteral) e).getValue()).toArray());
        }
        if (elements.stream().allMatch(e -> e instanceof FloatLiteral)) {
            final float[] values = new float[elements.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = ((FloatLiteral) elements.get(i)).getValue();
            }
            return new FloatArray(values);
        }
        // Any other mix, including long elements, becomes doubles: [1, 2.5f] gives {1.0, 2.5}.
        // [-2147483648] also ends here, because 2147483648 is parsed as a long before it is
        // negated.
        return new DoubleArray(elements.stream().mapToDouble(e -> ((Number) value(e)).doubleValue()).toArray());
    }

    private static Object value(final Expression literal) {
        if (literal instanceof IntegerLiteral) return ((IntegerLiteral) literal).getValue();
        if (literal instanceof LongLiteral) return ((LongLiteral) literal).getValue();
        if (literal instanceof FloatLiteral) return ((FloatLiteral) literal).getValue();
        // The elements reaching here come only from number and negate, so a value that is not one
        // of the first three types is a DoubleLiteral.
        return ((DoubleLiteral) literal).getValue();
    }

    private static Expression negate(final Expression literal) {
        if (literal instanceof IntegerLiteral) return new IntegerLiteral(-((IntegerLiteral) literal).getValue());
        if (literal instanceof LongLiteral) return new LongLiteral(-((LongLiteral) literal).getValue());
        if (literal instanceof FloatLiteral) return new FloatLiteral(-((FloatLiteral) literal).getValue());
        return new DoubleLiteral(-((DoubleLiteral) literal).getValue());
    }

    private Expression number(final Token token) throws UnexpectedTokenException {
        final String text = token.text;
        // Checks only the last character; scan never lets a digit string end in 'e', so 'e' cannot
        // show up here as a suffix.
        final char suffix = Character.toLowerCase(text.charAt(text.length() - 1));
        try {
            if (suffix == 'l') {
                // The suffix is stripped because Long.parseLong rejects it; "1e5L" fails here and
                // is reported as an unexpected token.
                return new LongLiteral(Long.parseLong(text.substring(0, text.length() - 1)));
            }
            if (suffix == 'f') {
                // Float.parseFloat accepts the trailing f itself; a value too large for a float,
                // such as "1e99f", gives infinity rather than an error.
                return new FloatLiteral(Float.parseFloat(text));
            }
            if (suffix != 'd' && text.indexOf('.') < 0 && text.toLowerCase().indexOf('e') < 0) {
                final long value = Long.parseLong(text);
                // Plain whole numbers are int when they fit and long otherwise: "42" gives
                // IntegerLiteral, "3000000000" gives LongLiteral. Values beyond long throw
                // NumberFormatException.
                return value == (int) value ? new IntegerLiteral((int) value) : new LongLiteral(value);
            }
            // Anything with a point, an exponent or a d suffix; Double.parseDouble accepts the
            // suffix, so "2d" gives 2.0.
            return new DoubleLiteral(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            throw new UnexpectedTokenException(token.position, "'" + text + "'");
        }
    }

    private ValueType type() throws UnexpectedTokenException, UnknownTypeNameException {
        final String name = expect(Kind.NAME, null).text;
        final boolean array = accept("[");
        if (array) {
            expect(Kind.OPERATOR, "]");
        }
        // An array type is looked up with "[]" added to its name, so "int16" is known only as
        // "int16[]", and "int[]" is rejected under that name.
        switch (array ? name + "[]" : name) {
            case "int": return TypeInfo.getInstance();
            case "long": return ModuloTypeInfo.getInstance();
            case "float": return FloatType2.getInstance();
            case "double": return DoubleType2.getInstance();
            case "string": return StringType.getInstance();
            case "boolean": return ReturnType.BOOLEAN;
            case "any": return AnyType.getInstance();
            case "double[]": return DoubleArrayType.getInstance();
            case "float[]": return FloatArrayType.getInstance();
            case "int16[]": return Int16ArrayType.getInstance();
            default: throw new UnknownTypeNameException(array ? name + "[]" : name);
        }
    }
}

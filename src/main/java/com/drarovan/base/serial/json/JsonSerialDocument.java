/*
 * Parses JSON text from one JsonScanner into the calls a Document2 makes. readName reads an
 * object's opening brace and its leading "class" member. Each readKey reads a comma and the next
 * member name, and readValue reads that member's value. atEnd looks for the closing brace without
 * consuming it, and endObject consumes it. Values go through readData, which picks a reader by
 * token kind; a nested map whose first member is "class" is passed with this document to
 * DocumentRewriter.readBody, so its body is read on the same scanner, and every call must follow
 * the order of the tokens.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonScanner;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.Value;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.DocumentRewriter;
import unnamed.ReferenceWrapper;

/**
 * Reads the JSON form of a document, as {@link JsonSerialDocumentWriter} writes it: an object is
 * a JSON object whose first member "class" names its class, a reference is {"ref": number}, a
 * labelled reference is {"target": ..., "label": ...}, a value of a type that plain JSON does not
 * tell is an object whose one member names its type ({"float": 1.5}, {"double": "NaN"},
 * {"uuid": "..."}), and any other JSON object is a map. Besides JSON it reads the typed forms 12B,
 * 12S, 12L, 1.5F, uuid("...") and bytes("...").
 */
public class JsonSerialDocument extends Document2 {
    /**
     * Shared by every method: peekToken looks ahead without consuming, while next and expect each
     * consume one token.
     */
    private final JsonScanner scanner;

    public JsonSerialDocument(final Reader reader) {
        this.scanner = new JsonScanner(reader);
    }

    @Override
    public NameToken readName()
        throws InvalidClassIdentifierException, ScannerException, UnexpectedTokenException, IOException
    {
        // An object must open with the member "class" before any property, so a property written
        // first fails here.
        this.expect('{', "{");
        this.expect(JsonScanner.STRING, "\"class\"");
        if (!"class".equals(this.scanner.getToken())) {
            throw new UnexpectedTokenException(this.scanner, "\"class\"");
        }
        this.expect(':', ":");
        return this.readClass();
    }

    @Override
    public KeyToken readKey()
        throws InvalidPropertyIdentifierException, ScannerException, UnexpectedTokenException, IOException
    {
        // The comma is read here and not in endProperty because the class member always comes
        // first and has none; after the last property comes '}', which atEnd sees first.
        this.expect(',', ",");
        this.expect(JsonScanner.STRING, "a property name");
        final String text = this.scanner.getToken();
        this.expect(':', ":");
        // A key splits into name and id: "x#2" gives name x and id 2, "#2" gives no name and id 2,
        // and "x" gives name x and id 0.
        final int id = parseId(text);
        final String key = parseName(text);
        // Rejected when the id is negative, as in "a#-1", or when there is neither a name nor an
        // id, as with the empty string.
        if (id < 0 || (id == 0 && key == null)) {
            throw new InvalidPropertyIdentifierException(text);
        }
        return new KeyToken(key, id);
    }

    @Override
    public Value readValue()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        com.drarovan.base.serial.binary.UnknownTypeIdentifierException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, UnknownTypeIdentifierException,
        ValueOutOfRangeException, IOException
    {
        return new Value(this.readData(this.scanner.next()));
    }

    @Override
    public boolean atEnd()
        throws IOException
    {
        // Only peeks, so the '}' stays for endObject; any other token means another ",key"
        // follows.
        return this.scanner.peekToken() == '}';
    }

    @Override
    public void endProperty() {
        // the next key starts with its comma
    }

    @Override
    public void endObject()
        throws ScannerException, UnexpectedTokenException, IOException
    {
        this.expect('}', "}");
    }

    @Override
    public void close()
        throws IOException
    {
        this.scanner.close();
    }

    private NameToken readClass()
        throws InvalidClassIdentifierException, ScannerException, UnexpectedTokenException, IOException
    {
        this.expect(JsonScanner.STRING, "a class name");
        final String text = this.scanner.getToken();
        final int id = parseId(text);
        final String name = parseName(text);
        if (id < 0 || (id == 0 && name == null)) {
            throw new InvalidClassIdentifierException(text);
        }
        return new NameToken(id, name);
    }

    private Object readData(final int kind)
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        com.drarovan.base.serial.binary.UnknownTypeIdentifierException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, UnknownTypeIdentifierException,
        ValueOutOfRangeException, IOException
    {
        // The kind is that of the token just read: STRING and NUMBER carry their text in getToken,
        // while after '[' or '{' the list and object readers still consume the content and the
        // closing mark.
        switch (kind) {
            case JsonScanner.STRING:
                return this.scanner.getToken();
            case JsonScanner.NUMBER:
                return this.readNumber(this.scanner.getToken());
            case JsonScanner.IDENTIFIER:
                return this.readIdentifier();
            case '[':
                return this.readList();
            case '{':
                return this.readObject();
            default:
                throw new UnexpectedTokenException(this.scanner, "a value");
        }
    }

    private Object readObject()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        com.drarovan.base.serial.binary.UnknownTypeIdentifierException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, UnknownTypeIdentifierException,
        ValueOutOfRangeException, IOException
    {
        // LinkedHashMap keeps members in the order of the text.
        final Map entries = new LinkedHashMap();
        if (this.scanner.peekToken() == '}') {
            this.scanner.next();
            return entries;
        }
        for (;;) {
            this.expect(JsonScanner.STRING, "a name");
            final String name = this.scanner.getToken();
            this.expect(':', ":");
            // Only the first member decides the form: "class" there makes a serial object read by
            // DocumentRewriter.readBody, while "class" as a later member is an ordinary map key.
            if (entries.isEmpty() && "class".equals(name)) {
                return DocumentRewriter.readBody(this, this.readClass());
            }
            // A reference is exactly {"ref": n} with no other member; n must read as an Integer,
            // so 12B, 1.5 or 3000000000 each raise InvalidDocumentException.
            if (entries.isEmpty() && "ref".equals(name)) {
                this.expect(JsonScanner.NUMBER, "an object number");
                final Object id = this.readNumber(this.scanner.getToken());
                this.expect('}', "}");
                if (!(id instanceof Integer)) {
                    throw new InvalidDocumentException("Invalid reference " + id);
                }
                return new ReferenceWrapper((DocumentRewriter) this.getObject(((Integer) id).intValue()));
            }
            final Object data = this.readData(this.scanner.next());
            // One token read serves both checks: '}' ends the map, and otherwise getKind gives
            // that same token's kind, which must be ','.
            if (this.scanner.next() == '}') {
                // A map with one member named by a type and a number or text as its value is read
                // as a typed value: {"float": 1.5} gives a Float. With a list or map as the value
                // it stays a map.
                if (entries.isEmpty() && TYPES.contains(name) && (data instanceof Number || data instanceof String)) {
                    return this.readTyped(name, data);
                }
                entries.put(name, data);
                break;
            }
            entries.put(name, data);
            if (this.scanner.getKind() != ',') {
                throw new UnexpectedTokenException(this.scanner, ", or }");
            }
        }
        // Exactly two members named target and label, in either order, form a pair; any third
        // member keeps it a map.
        if (entries.size() == 2 && entries.containsKey("target") && entries.containsKey("label")) {
            return this.toPair(entries.get("target"), entries.get("label"));
        }
        return entries;
    }

    /**
     * Lists of only strings, only ints or only bytes become arrays.
     */
    private Object readList()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        com.drarovan.base.serial.binary.UnknownTypeIdentifierException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, UnknownTypeIdentifierException,
        ValueOutOfRangeException, IOException
    {
        final List items = new ArrayList();
        // An empty list stays an empty List, having no item to choose an array type.
        if (this.scanner.peekToken() == ']') {
            this.scanner.next();
            return items;
        }
        for (;;) {
            items.add(this.readData(this.scanner.next()));
            if (this.scanner.next() == ']') {
                break;
            }
            if (this.scanner.getKind() != ',') {
                throw new UnexpectedTokenException(this.scanner, ", or ]");
            }
        }
        // Every item must have the first item's class; any null item or a mix, such as Integer
        // with Long in [1, 3000000000], keeps the List.
        final Class type = items.get(0) == null ? null : items.get(0).getClass();
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i) == null || items.get(i).getClass() != type) {
                return items;
            }
        }
        if (type == String.class) {
            return items.toArray(new String[items.size()]);
        }
        if (type == Integer.class) {
            final int[] ints = new int[items.size()];
            for (int i = 0; i < ints.length; i++) {
                ints[i] = ((Integer) items.get(i)).intValue();
            }
            return ints;
        }
        if (type == Byte.class) {
            final byte[] bytes = new byte[items.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = ((Byte) items.get(i)).byteValue();
            }
            return bytes;
        }
        return items;
    }

    /** The types of the values written as an object whose one member names the type. */
    private static final List TYPES = java.util.Arrays.asList("byte", "short", "long", "float", "double", "uuid", "bytes");

    /** The value of the type written as the JSON number or text. */
    private Object readTyped(final String type, final Object data)
        throws InvalidUUIDException, ScannerException, ValueOutOfRangeException, UnexpectedTokenException
    {
        // UUID.fromString and the Base64 decoder throw IllegalArgumentException on malformed text,
        // which becomes the matching serial exception below.
        if ("uuid".equals(type) || "bytes".equals(type)) {
            if (!(data instanceof String)) {
                throw new UnexpectedTokenException(this.scanner, "a string");
            }
            try {
                return "uuid".equals(type) ? UUID.fromString((String) data) : (Object) Base64.getDecoder().decode((String) data);
            }
            catch (final IllegalArgumentException exc) {
                if ("uuid".equals(type)) {
                    throw new InvalidUUIDException((String) data);
                }
                throw new UnexpectedTokenException(this.scanner, "Base64 text");
            }
        }
        // A JSON number arrives already parsed, so its text is rebuilt with toString; as text,
        // only the three non-finite names are allowed.
        final String text = data instanceof String ? (String) data : data.toString();
        if (data instanceof String && !"NaN".equals(text) && !"Infinity".equals(text) && !"-Infinity".equals(text)) {
            throw new ScannerException(this.scanner, "Invalid number " + text);
        }
        if ("double".equals(type)) {
            return Double.valueOf(Double.parseDouble(text));
        }
        // The other types reuse readNumber's suffixes: {"byte": 12} is read as "12B", {"float":
        // "NaN"} as "NaNF", a Float NaN, and {"long": 1.5} as "1.5L", which raises
        // ScannerException.
        return this.readNumber(text + Character.toUpperCase(type.charAt(0)));
    }

    private Object readIdentifier()
        throws InvalidUUIDException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        UnknownTypeIdentifierException, IOException
    {
        final String word = this.scanner.getToken();
        if ("true".equals(word) || "false".equals(word)) {
            return Boolean.valueOf(word);
        }
        if ("null".equals(word)) {
            return null;
        }
        if ("NaN".equals(word)) {
            return Double.valueOf(Double.NaN);
        }
        if ("Infinity".equals(word)) {
            return Double.valueOf(Double.POSITIVE_INFINITY);
        }
        // Any other word needs a following '(': a word alone raises UnexpectedIdentifierException,
        // and one before '(' that is neither uuid nor bytes raises UnknownTypeIdentifierException.
        if (this.scanner.peekToken() != '(') {
            throw new UnexpectedIdentifierException(this.scanner);
        }
        if (!"uuid".equals(word) && !"bytes".equals(word)) {
            throw new UnknownTypeIdentifierException(this.scanner);
        }
        this.scanner.next();
        this.expect(JsonScanner.STRING, "a string");
        final String text = this.scanner.getToken();
        this.expect(')', ")");
        try {
            return "uuid".equals(word) ? UUID.fromString(text) : (Object) Base64.getDecoder().decode(text);
        }
        catch (final IllegalArgumentException exc) {
            if ("uuid".equals(word)) {
                throw new InvalidUUIDException(text);
            }
            throw new UnexpectedTokenException(this.scanner, "Base64 text");
        }
    }

    private Object readNumber(final String text)
        throws ScannerException, ValueOutOfRangeException
    {
        // Checked before the suffix switch: its last letter falls to the default branch, where
        // Long.parseLong("-Infinity") would fail.
        if ("-Infinity".equals(text)) {
            return Double.valueOf(Double.NEGATIVE_INFINITY);
        }
        final char suffix = text.charAt(text.length() - 1);
        try {
            switch (suffix) {
                case 'B':
                case 'S': {
                    // Parsed as long so an out-of-range value is reported at its real size: "200B"
                    // raises ValueOutOfRangeException for -128 to 127, while "-128B" is accepted.
                    final long value = Long.parseLong(text.substring(0, text.length() - 1));
                    final long limit = suffix == 'B' ? Byte.MAX_VALUE : Short.MAX_VALUE;
                    if (value < -limit - 1 || value > limit) {
                        throw new ValueOutOfRangeException(this.scanner, value, -limit - 1, limit);
                    }
                    return suffix == 'B' ? (Object) Byte.valueOf((byte) value) : (Object) Short.valueOf((short) value);
                }
                case 'L':
                    return Long.valueOf(Long.parseLong(text.substring(0, text.length() - 1)));
                case 'F': {
                    final double value = Double.parseDouble(text.substring(0, text.length() - 1));
                    // A finite value past the float range, such as "1e39F", is rejected;
                    // infinities and NaN pass and convert unchanged.
                    if (!Double.isInfinite(value) && Math.abs(value) > Float.MAX_VALUE) {
                        throw new ValueOutOfRangeException(this.scanner, (float) value, -Float.MAX_VALUE, Float.MAX_VALUE);
                    }
                    return Float.valueOf((float) value);
                }
                default:
                    // Text without '.', 'e' or 'E' is integral: "5" gives Integer 5, and
                    // "3000000000", which changes when cast to int, gives Long. "2.0" stays a
                    // Double.
                    if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                        final long value = Long.parseLong(text);
                        return (value == (int) value) ? (Object) Integer.valueOf((int) value) : (Object) Long.valueOf(value);
                    }
                    return Double.valueOf(Double.parseDouble(text));
            }
        }
        catch (final NumberFormatException exc) {
            throw new ScannerException(this.scanner, "Invalid number " + text);
        }
    }

    private void expect(final int kind, final String expected)
        throws ScannerException, UnexpectedTokenException, IOException
    {
        // Consumes one token whatever it is, so on failure the exception reports the wrong token
        // just read.
        if (this.scanner.next() != kind) {
            throw new UnexpectedTokenException(this.scanner, expected);
        }
    }

    /**
     * The id of a name or key written as "name#id" or "#id", else 0.
     */
    private static int parseId(final String text) {
        final int mark = text.lastIndexOf('#');
        // No '#', a trailing '#', or non-numeric text after it, as in "a#x", gives 0; the last '#'
        // counts, so "a#b#3" gives 3.
        if (mark < 0 || mark == text.length() - 1) {
            return 0;
        }
        try {
            return Integer.parseInt(text.substring(mark + 1));
        }
        catch (final NumberFormatException exc) {
            return 0;
        }
    }

    private static String parseName(final String text) {
        // The name is cut at '#' only when a non-zero id was found, so "a#0" keeps all its text as
        // the name; "#5" leaves an empty name, returned as null.
        final String name = parseId(text) != 0 ? text.substring(0, text.lastIndexOf('#')) : text;
        return name.isEmpty() ? null : name;
    }
}

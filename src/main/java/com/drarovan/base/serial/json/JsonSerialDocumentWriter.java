/*
 * Turns DocumentWriter calls into JSON text on one Writer, keeping two parallel stacks: the open
 * parts (object, list, map or target/label pair) and how many values each has received.
 * beforeValue writes the separator a value needs in its enclosing part, afterValue counts it, and
 * close pops a part and counts it as one value of its parent. The commas, the "label" member and
 * indentation all follow from the stacks. A pair has no end call and closes itself after its
 * second value; finish flushes the text and close closes the writer.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.io.BufferConfig;
import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Writes the JSON form of a document that {@link JsonSerialDocument} reads. In strict mode the
 * text is plain JSON: a value whose type a JSON number or string does not tell (byte, short, long,
 * float, UUID, byte array) is an object whose one member names the type, as {"float": 1.5};
 * otherwise such values are written in their typed forms (1.5F, uuid("...")). A number that is not
 * finite is such an object in both modes, with its text as the value: {"double": "NaN"}.
 */
public class JsonSerialDocumentWriter extends DocumentWriter {
    private static final int OBJECT = 0;
    private static final int LIST = 1;
    private static final int MAP = 2;
    private static final int PAIR = 3;

    private final Writer out;
    private final boolean strictMode;
    private final boolean prettyPrint;
    /** Per open part: its kind and the number of values written in it. */
    private final List kinds = new ArrayList();
    /**
     * Each push and close adds or removes one entry here and in kinds, so their tops describe the
     * same part.
     */
    private final List counts = new ArrayList();

    public JsonSerialDocumentWriter(final Writer writer, final BufferConfig buffer, final boolean strictMode,
        final boolean prettyPrint)
    {
        this.out = buffer.isEnabled() ? new BufferedWriter(writer) : writer;
        this.strictMode = strictMode;
        this.prettyPrint = prettyPrint;
    }

    @Override
    public void begin(final NameToken name)
        throws IOException
    {
        // Push before newLine, so the class member is indented one level deeper than its brace.
        this.beforeValue();
        this.out.write('{');
        this.push(OBJECT);
        this.newLine();
        this.writeText("class");
        this.out.write(": ");
        this.writeText(name.toString());
    }

    @Override
    public void begin()
        throws IOException
    {
        // The pair writes its opening and target member at once; afterValue closes it after the
        // label.
        this.beforeValue();
        this.out.write("{\"target\": ");
        this.push(PAIR);
    }

    @Override
    public void key(final KeyToken key)
        throws IOException
    {
        // Always a comma, since the class member precedes every key of an object.
        this.out.write(',');
        this.newLine();
        this.writeText(key.toString());
        this.out.write(": ");
    }

    @Override
    public void value(final Object value)
        throws IOException
    {
        this.beforeValue();
        this.writeValue(value);
        this.afterValue();
    }

    @Override
    public void endProperty() {
        // the next key writes its comma
    }

    @Override
    public void end()
        throws IOException
    {
        this.close('}');
    }

    @Override
    public void beginList()
        throws IOException
    {
        this.beforeValue();
        this.out.write('[');
        this.push(LIST);
    }

    @Override
    public void endList()
        throws IOException
    {
        this.close(']');
    }

    @Override
    public void beginMap()
        throws IOException
    {
        this.beforeValue();
        this.out.write('{');
        this.push(MAP);
    }

    @Override
    public void writeKey(final String name)
        throws IOException
    {
        // The count holds map values written so far, raised by afterValue, so the first key gets
        // no comma.
        if (this.count() > 0) {
            this.out.write(',');
        }
        this.newLine();
        this.writeText(name);
        this.out.write(": ");
    }

    @Override
    public void endMap()
        throws IOException
    {
        this.close('}');
    }

    @Override
    public void writeReference(final int id)
        throws IOException
    {
        this.beforeValue();
        this.out.write("{\"ref\": " + id + "}");
        this.afterValue();
    }

    @Override
    public void finish()
        throws IOException
    {
        this.out.flush();
    }

    @Override
    public void close()
        throws IOException
    {
        this.out.close();
    }

    private void writeValue(final Object value)
        throws IOException
    {
        final String type;
        if (value == null) {
            this.out.write("null");
            return;
        } else if (value instanceof String) {
            this.writeText((String) value);
            return;
        } else if (value instanceof UUID) {
            this.writeTyped("uuid", value.toString());
            return;
        } else if (value instanceof byte[]) {
            this.writeTyped("bytes", Base64.getEncoder().encodeToString((byte[]) value));
            return;
        } else if (value instanceof int[]) {
            final int[] ints = (int[]) value;
            this.out.write('[');
            for (int i = 0; i < ints.length; i++) {
                this.out.write((i > 0 ? ", " : "") + ints[i]);
            }
            this.out.write(']');
            return;
        } else if (value instanceof String[]) {
            final String[] strings = (String[]) value;
            this.out.write('[');
            for (int i = 0; i < strings.length; i++) {
                if (i > 0) {
                    this.out.write(", ");
                }
                this.writeValue(strings[i]);
            }
            this.out.write(']');
            return;
        } else if (value instanceof Byte) {
            type = "byte";
        } else if (value instanceof Short) {
            type = "short";
        } else if (value instanceof Long) {
            type = "long";
        } else if (value instanceof Float) {
            type = "float";
        } else if (value instanceof Double) {
            type = "double";
        } else if (value instanceof Integer || value instanceof Boolean) {
            type = null;
        } else {
            throw new IOException("Cannot write a value of " + value.getClass().getName());
        }
        final double number = (value instanceof Number) ? ((Number) value).doubleValue() : 0.0;
        // Only a Float or Double can fail this test, so type is never null here: a Float NaN
        // becomes {"float": "NaN"}, which reads back as a Float.
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            // JSON has no such numbers: the value is its text under its type
            this.writeTypeObject(type, "\"" + (Double.isNaN(number) ? "NaN" : (number > 0 ? "Infinity" : "-Infinity")) + "\"");
        } else if (type == null || type.equals("double")) {
            // Double.toString of a finite value always holds '.' or 'E', as in 2.0 or 1.0E20, so
            // the reader returns a Double.
            this.out.write(value.toString());
        } else if (this.strictMode) {
            // Strict mode writes {"long": 5}; otherwise the type's upper-case first letter is
            // appended, as 5L, 1.5F or -5B.
            this.writeTypeObject(type, value.toString());
        } else {
            this.out.write(value.toString() + Character.toUpperCase(type.charAt(0)));
        }
    }

    /** A value of the type as JSON: strict mode writes an object whose one member is the type, else the type's typed form. */
    private void writeTyped(final String type, final String text)
        throws IOException
    {
        if (this.strictMode) {
            this.out.write("{\"" + type + "\": ");
            this.writeText(text);
            this.out.write('}');
        } else {
            this.out.write(type + "(");
            this.writeText(text);
            this.out.write(')');
        }
    }

    private void writeTypeObject(final String type, final String json)
        throws IOException
    {
        // The json text is written as given, so callers pass a number or an already quoted string.
        this.out.write("{\"" + type + "\": " + json + "}");
    }

    private void writeText(final String text)
        throws IOException
    {
        this.out.write('"');
        for (int i = 0; i < text.length(); i++) {
            final char ch = text.charAt(i);
            switch (ch) {
                case '"':
                    this.out.write("\\\"");
                    break;
                case '\\':
                    this.out.write("\\\\");
                    break;
                case '\n':
                    this.out.write("\\n");
                    break;
                case '\r':
                    this.out.write("\\r");
                    break;
                case '\t':
                    this.out.write("\\t");
                    break;
                default:
                    if (ch < 0x20) {
                        this.out.write(String.format("\\u%04x", Integer.valueOf(ch)));
                    } else {
                        this.out.write(ch);
                    }
            }
        }
        this.out.write('"');
    }

    private void beforeValue()
        throws IOException
    {
        if (this.kinds.isEmpty()) {
            return;
        }
        final int kind = this.kind();
        // Only lists separate items here; maps and objects write commas with their keys, and a
        // pair writes its label member before its second value.
        if (kind == LIST) {
            if (this.count() > 0) {
                this.out.write(',');
            }
            this.newLine();
        } else if (kind == PAIR && this.count() == 1) {
            this.out.write(", \"label\": ");
        }
    }

    private void afterValue()
        throws IOException
    {
        if (this.kinds.isEmpty()) {
            return;
        }
        final int last = this.counts.size() - 1;
        // A pair's second value closes it, and the recursive call counts the closed pair in its
        // parent, which can close an outer pair too.
        this.counts.set(last, Integer.valueOf(this.count() + 1));
        if (this.kind() == PAIR && this.count() == 2) {
            this.kinds.remove(last);
            this.counts.remove(last);
            this.out.write('}');
            this.afterValue();
        }
    }

    private void push(final int kind) {
        this.kinds.add(Integer.valueOf(kind));
        this.counts.add(Integer.valueOf(0));
    }

    private void close(final char mark)
        throws IOException
    {
        final int last = this.kinds.size() - 1;
        // Measured before popping: an empty list or map closes as [] or {}, while an object always
        // breaks the line.
        final boolean empty = this.count() == 0 && this.kind() != OBJECT;
        this.kinds.remove(last);
        this.counts.remove(last);
        // Popped first, so the closing mark is indented at the parent's depth.
        if (!empty) {
            this.newLine();
        }
        this.out.write(mark);
        this.afterValue();
    }

    private int kind() {
        return ((Integer) this.kinds.get(this.kinds.size() - 1)).intValue();
    }

    private int count() {
        return ((Integer) this.counts.get(this.counts.size() - 1)).intValue();
    }

    private void newLine()
        throws IOException
    {
        if (this.prettyPrint) {
            this.out.write('\n');
            // Two spaces per open part; without pretty printing nothing is written here.
            for (int i = 0; i < this.kinds.size(); i++) {
                this.out.write("  ");
            }
        }
    }
}

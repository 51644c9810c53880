/*
 * Encodes a document into a DataOutputStream as a flat byte sequence that BinaryDocument parses:
 * each part starts with a one-byte tag, numbers are big-endian, and text is an encoding byte, a
 * byte count and UTF-8 bytes. Objects, lists and maps are closed by end tags, while properties
 * have no end marker. With a dictionary, class names and keys share one map from id and name to
 * the index they got when first written.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Writes the binary document format: one tag byte before each part, big-endian numbers, and
 * strings as an encoding byte, a byte count and the bytes. With a dictionary, each class name and
 * key is written in full once and by its index afterwards.
 */
public class BinaryWriter extends DocumentWriter {
    /**
     * Each tag is an ASCII character written as one byte, since out.write(int) keeps only the low
     * eight bits.
     */
    static final int OBJECT = 'O';
    static final int KEY = 'K';
    static final int END = 'E';
    static final int PAIR = 'P';
    static final int NULL = 'N';
    static final int BOOLEAN = 'Z';
    static final int BYTE = 'B';
    static final int SHORT = 'S';
    static final int INT = 'I';
    static final int LONG = 'J';
    static final int FLOAT = 'F';
    static final int DOUBLE = 'D';
    static final int STRING = 'T';
    static final int UUID_VALUE = 'U';
    static final int BYTES = 'Y';
    static final int INTS = 'A';
    static final int STRINGS = 'L';
    static final int LIST = '[';
    static final int LIST_END = ']';
    static final int MAP = '{';
    static final int MAP_END = '}';
    static final int REFERENCE = 'R';

    /**
     * Encoding bytes 0, 1 and 2 never equal MAP_END, which lets the reader tell a map entry's name
     * from the map's end by peeking.
     */
    static final int NO_STRING = 0;
    static final int UTF8 = 1;
    static final int UTF16 = 2;

    /** Token index that announces a token written in full. */
    static final int NEW_TOKEN = -1;

    private final DataOutputStream out;
    /**
     * Maps "id#name" to the index given on first write, or null without a dictionary; indexes run
     * 0, 1, 2 in order of first appearance, the order BinaryDocument adds tokens to its list.
     */
    private final Map tokens;

    public BinaryWriter(final OutputStream stream) {
        this(stream, false);
    }

    public BinaryWriter(final OutputStream stream, final boolean dictionary) {
        this.out = new DataOutputStream(stream);
        this.tokens = dictionary ? new HashMap() : null;
    }

    @Override
    public void begin(final NameToken name)
        throws IOException
    {
        this.out.write(OBJECT);
        // Nothing is checked here; the reader rejects a negative id or an id of 0 with a null or
        // empty name.
        this.writeToken(name.getId(), name.getName());
    }

    @Override
    public void begin()
        throws IOException
    {
        // The reader takes the next two tagged values as the pair, so exactly two values must
        // follow.
        this.out.write(PAIR);
    }

    @Override
    public void key(final KeyToken key)
        throws IOException
    {
        this.out.write(KEY);
        this.writeToken(key.getId(), key.getKey());
    }

    @Override
    public void value(final Object value)
        throws IOException
    {
        if (value == null) {
            this.out.write(NULL);
        } else if (value instanceof Boolean) {
            this.out.write(BOOLEAN);
            this.out.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Byte) {
            this.out.write(BYTE);
            this.out.writeByte(((Byte) value).byteValue());
        } else if (value instanceof Short) {
            this.out.write(SHORT);
            this.out.writeShort(((Short) value).shortValue());
        } else if (value instanceof Integer) {
            this.out.write(INT);
            this.out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Long) {
            this.out.write(LONG);
            this.out.writeLong(((Long) value).longValue());
        } else if (value instanceof Float) {
            this.out.write(FLOAT);
            this.out.writeFloat(((Float) value).floatValue());
        } else if (value instanceof Double) {
            this.out.write(DOUBLE);
            this.out.writeDouble(((Double) value).doubleValue());
        } else if (value instanceof String) {
            this.out.write(STRING);
            this.writeText((String) value);
        } else if (value instanceof UUID) {
            this.out.write(UUID_VALUE);
            // Most significant half first, the order BinaryDocument reads back.
            this.out.writeLong(((UUID) value).getMostSignificantBits());
            this.out.writeLong(((UUID) value).getLeastSignificantBits());
        } else if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            this.out.write(BYTES);
            // The length comes first so the reader can size its array before reading.
            this.out.writeInt(bytes.length);
            this.out.write(bytes);
        } else if (value instanceof int[]) {
            final int[] ints = (int[]) value;
            this.out.write(INTS);
            this.out.writeInt(ints.length);
            for (int i = 0; i < ints.length; i++) {
                this.out.writeInt(ints[i]);
            }
        } else if (value instanceof String[]) {
            final String[] strings = (String[]) value;
            this.out.write(STRINGS);
            this.out.writeInt(strings.length);
            for (int i = 0; i < strings.length; i++) {
                // A null element is written as the NO_STRING byte and read back as null.
                this.writeText(strings[i]);
            }
        } else {
            // Any other type, such as a List or Map, has no tag here; lists and maps go through
            // beginList and beginMap.
            throw new IOException("Cannot write a value of " + value.getClass().getName());
        }
    }

    @Override
    public void endProperty() {
        // nothing marks the end of a property
    }

    @Override
    public void end()
        throws IOException
    {
        this.out.write(END);
    }

    @Override
    public void beginList()
        throws IOException
    {
        this.out.write(LIST);
    }

    @Override
    public void endList()
        throws IOException
    {
        this.out.write(LIST_END);
    }

    @Override
    public void beginMap()
        throws IOException
    {
        this.out.write(MAP);
    }

    @Override
    public void writeKey(final String name)
        throws IOException
    {
        // Map entry names carry no tag; the reader reads the text directly after peeking for
        // MAP_END.
        this.writeText(name);
    }

    @Override
    public void endMap()
        throws IOException
    {
        this.out.write(MAP_END);
    }

    @Override
    public void writeReference(final int id)
        throws IOException
    {
        this.out.write(REFERENCE);
        this.out.writeInt(id);
    }

    @Override
    public void finish()
        throws IOException
    {
        // Only flushes; the stream stays open until close.
        this.out.flush();
    }

    @Override
    public void close()
        throws IOException
    {
        this.out.close();
    }

    private void writeToken(final int id, final String name)
        throws IOException
    {
        if (this.tokens != null) {
            // For example id 3 with name "Point" gives "3#Point", and a null name gives "3#null".
            final String key = id + "#" + name;
            final Integer index = (Integer) this.tokens.get(key);
            if (index != null) {
                this.out.writeInt(index.intValue());
                return;
            }
            // The index is the map size before the put, so the first distinct token gets 0;
            // NEW_TOKEN tells the reader to store the full token that follows at that same index.
            this.tokens.put(key, Integer.valueOf(this.tokens.size()));
            this.out.writeInt(NEW_TOKEN);
        }
        this.out.writeInt(id);
        this.writeText(name);
    }

    private void writeText(final String text)
        throws IOException
    {
        if (text == null) {
            this.out.write(NO_STRING);
            return;
        }
        // The count is in UTF-8 bytes, not characters: "é" is one char but two bytes.
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.out.write(UTF8);
        this.out.writeInt(bytes.length);
        this.out.write(bytes);
    }
}

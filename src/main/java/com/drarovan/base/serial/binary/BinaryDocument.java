/*
 * Parses the binary format from a DataInputStream, one tag byte at a time, turning class names,
 * keys and values back into NameToken, KeyToken and Value objects. One byte of lookahead lets
 * atEnd and map reading test the next tag without consuming it. In dictionary mode, class names
 * and keys share one list of tokens, indexed in the order they were first read in full.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.Value;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.DocumentRewriter;
import unnamed.ReferenceWrapper;

/**
 * Reads the format that {@link BinaryWriter} writes. It reads no byte past the end of the
 * document.
 */
class BinaryDocument extends Document2 {
    private final DataInputStream in;
    /**
     * Tokens read in full, as {Integer id, String name} arrays, in order; null without a
     * dictionary, in which case no index precedes a token. A token's position here equals the
     * index BinaryWriter gave it.
     */
    private final List tokens;
    /**
     * One byte of lookahead, or -1 when none is buffered; a byte taken by peek must be consumed
     * through next before any direct read from in, or that read would start one byte late.
     */
    private int peeked = -1;

    BinaryDocument(final InputStream stream, final boolean dictionary) {
        this.in = new DataInputStream(stream);
        this.tokens = dictionary ? new ArrayList() : null;
    }

    @Override
    public NameToken readName()
        throws InvalidClassIdentifierException, UnknownTypeIdentifierException, UnknownStringEncodingException,
        InvalidCharInStringException, IOException
    {
        this.expect(BinaryWriter.OBJECT);
        return this.readNameToken();
    }

    @Override
    public KeyToken readKey()
        throws InvalidPropertyIdentifierException, UnknownTypeIdentifierException, UnknownStringEncodingException,
        InvalidCharInStringException, IOException
    {
        this.expect(BinaryWriter.KEY);
        final Object[] token = this.readToken();
        final int id = ((Integer) token[0]).intValue();
        final String key = (String) token[1];
        // A negative id, or an id of 0 with a null or empty name, cannot name a property; for
        // example id 0 with an empty name is reported as "0#".
        if (id < 0 || (id == 0 && (key == null || key.isEmpty()))) {
            throw new InvalidPropertyIdentifierException(id + "#" + key);
        }
        return new KeyToken(key, id);
    }

    @Override
    public Value readValue()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        // The tag is consumed here, so readData receives it and reads only the payload.
        return new Value(this.readData(this.next()));
    }

    @Override
    public boolean atEnd()
        throws IOException
    {
        // Peeks without consuming, so a following readKey or endObject still sees the tag; an
        // exhausted stream raises EOFException instead of returning false.
        return this.peek() == BinaryWriter.END;
    }

    @Override
    public void endProperty() {
        // nothing marks the end of a property
    }

    @Override
    public void endObject()
        throws UnknownTypeIdentifierException, IOException
    {
        this.expect(BinaryWriter.END);
    }

    @Override
    public void close()
        throws IOException
    {
        this.in.close();
    }

    private Object readData(final int tag)
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        switch (tag) {
            case BinaryWriter.NULL:
                return null;
            case BinaryWriter.BOOLEAN:
                return Boolean.valueOf(this.in.readBoolean());
            case BinaryWriter.BYTE:
                return Byte.valueOf(this.in.readByte());
            case BinaryWriter.SHORT:
                return Short.valueOf(this.in.readShort());
            case BinaryWriter.INT:
                return Integer.valueOf(this.in.readInt());
            case BinaryWriter.LONG:
                return Long.valueOf(this.in.readLong());
            case BinaryWriter.FLOAT:
                return Float.valueOf(this.in.readFloat());
            case BinaryWriter.DOUBLE:
                return Double.valueOf(this.in.readDouble());
            case BinaryWriter.STRING:
                return this.readText();
            case BinaryWriter.UUID_VALUE:
                // Java evaluates the arguments left to right, so the first long read is the most
                // significant half, the order BinaryWriter writes.
                return new UUID(this.in.readLong(), this.in.readLong());
            case BinaryWriter.BYTES: {
                // readCount rejects a negative length before the array is made; readFully throws
                // EOFException if the stream holds fewer bytes.
                final byte[] bytes = new byte[this.readCount()];
                this.in.readFully(bytes);
                return bytes;
            }
            case BinaryWriter.INTS: {
                final int[] ints = new int[this.readCount()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = this.in.readInt();
                }
                return ints;
            }
            case BinaryWriter.STRINGS: {
                final String[] strings = new String[this.readCount()];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = this.readText();
                }
                return strings;
            }
            case BinaryWriter.OBJECT:
                // The class name token follows the tag directly, with no second OBJECT tag, so
                // readName is not used here.
                return DocumentRewriter.readBody(this, this.readNameToken());
            case BinaryWriter.LIST: {
                final List items = new ArrayList();
                // Each item starts with its own tag; LIST_END stops the loop and is consumed by
                // the same next call, so an empty list is just LIST then LIST_END.
                for (int next = this.next(); next != BinaryWriter.LIST_END; next = this.next()) {
                    items.add(this.readData(next));
                }
                return items;
            }
            case BinaryWriter.MAP: {
                final Map entries = new LinkedHashMap();
                // Peeking is safe because an entry starts with a string encoding byte (0, 1 or 2),
                // never MAP_END, and readText takes that byte through next. A repeated name
                // replaces the earlier value but keeps its first position.
                while (this.peek() != BinaryWriter.MAP_END) {
                    final String name = this.readText();
                    entries.put(name, this.readData(this.next()));
                }
                this.next();
                return entries;
            }
            case BinaryWriter.REFERENCE:
                // The int after the tag is the number given to writeReference, passed to
                // getObject.
                return new ReferenceWrapper((DocumentRewriter) this.getObject(this.in.readInt()));
            case BinaryWriter.PAIR: {
                // Both halves are tagged values, read in the order they were written.
                final Object target = this.readData(this.next());
                return this.toPair(target, this.readData(this.next()));
            }
            default:
                // Any other byte, including an end marker met where a value should start, is
                // reported by its tag.
                throw new UnknownTypeIdentifierException(tag);
        }
    }

    private NameToken readNameToken()
        throws InvalidClassIdentifierException, UnknownStringEncodingException, InvalidCharInStringException,
        IOException
    {
        final Object[] token = this.readToken();
        final int id = ((Integer) token[0]).intValue();
        final String name = (String) token[1];
        // Same rule as for keys: the class needs a positive id or a non-empty name.
        if (id < 0 || (id == 0 && (name == null || name.isEmpty()))) {
            throw new InvalidClassIdentifierException(id + "#" + name);
        }
        return new NameToken(id, name);
    }

    private Object[] readToken()
        throws UnknownStringEncodingException, InvalidCharInStringException, IOException
    {
        if (this.tokens != null) {
            // With a dictionary an int index comes first: NEW_TOKEN (-1) means id and name follow
            // in full, any other value must index a token already read. The first distinct token
            // lands at 0, so a later index 0 reuses it.
            final int index = this.in.readInt();
            if (index != BinaryWriter.NEW_TOKEN) {
                if (index < 0 || index >= this.tokens.size()) {
                    throw new IOException("Unknown token index " + index);
                }
                return (Object[]) this.tokens.get(index);
            }
        }
        final Object[] token = new Object[] { Integer.valueOf(this.in.readInt()), this.readText() };
        if (this.tokens != null) {
            this.tokens.add(token);
        }
        return token;
    }

    private String readText()
        throws UnknownStringEncodingException, InvalidCharInStringException, IOException
    {
        // The encoding byte goes through next, so a byte peeked by the map loop is used rather
        // than skipped.
        final int encoding = this.next();
        if (encoding == BinaryWriter.NO_STRING) {
            return null;
        }
        final Charset charset;
        if (encoding == BinaryWriter.UTF8) {
            charset = StandardCharsets.UTF_8;
        } else if (encoding == BinaryWriter.UTF16) {
            // UTF16 is read big-endian; BinaryWriter itself writes only UTF8.
            charset = StandardCharsets.UTF_16BE;
        } else {
            throw new UnknownStringEncodingException(encoding);
        }
        final byte[] bytes = new byte[this.readCount()];
        this.in.readFully(bytes);
        try {
            // REPORT makes malformed or unmappable bytes throw instead of being replaced, and that
            // becomes InvalidCharInStringException with the encoding byte.
            return charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString();
        }
        catch (final CharacterCodingException exc) {
            throw new InvalidCharInStringException(encoding);
        }
    }

    private int readCount()
        throws IOException
    {
        final int count = this.in.readInt();
        if (count < 0) {
            throw new IOException("Negative length " + count);
        }
        return count;
    }

    private void expect(final int tag)
        throws UnknownTypeIdentifierException, IOException
    {
        final int next = this.next();
        if (next != tag) {
            throw new UnknownTypeIdentifierException(next);
        }
    }

    private int peek()
        throws IOException
    {
        if (this.peeked < 0) {
            // in.read returns 0 to 255, or -1 at end of stream, so -1 can mark an empty buffer;
            // the end of the stream is raised as EOFException rather than returned.
            this.peeked = this.in.read();
            if (this.peeked < 0) {
                throw new EOFException();
            }
        }
        return this.peeked;
    }

    private int next()
        throws IOException
    {
        final int result = this.peek();
        this.peeked = -1;
        return result;
    }
}

/*
 * Tests that CommandDecoder reads commands from a DataOutputStream-written (big-endian) int stream
 * and turns each into one call on a recording CommandSink or ProtocolSink. Each test writes a
 * body, builds a decoder on it, calls readCommand once per command and compares the shared call
 * log. The high byte of a header int selects the command type and the low bits the class.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandDecoderTest
{
    /**
     * Both sink proxies log here, so calls to either sink appear in the order the decoder made
     * them.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> T recorder(Class<T> type)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (proxy, method, args) -> {
                // A proxy gets null args for a no-argument method, so such a call logs as
                // "name[]"; otherwise Arrays.toString gives entries like "flush[7, 9]".
                calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                return null;
            }));
    }

    private CommandDecoder decoder(DataOutputStreamWriter body) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.write(new DataOutputStream(bytes));
        return new CommandDecoder(new ByteArrayInputStream(bytes.toByteArray()),
            recorder(CommandSink.class), recorder(ProtocolSink.class));
    }

    private interface DataOutputStreamWriter
    {
        void write(DataOutputStream out) throws IOException;
    }

    @Test
    void typeOneHeaderCarriesClassAndTwoInts() throws IOException
    {
        CommandDecoder d = decoder(out -> {
            out.writeInt(0x01000000 | 420);
            out.writeInt(7);
            out.writeInt(9);
            out.writeInt(0x01000000 | 2196);
            out.writeInt(3);
            out.writeInt(5);
        });
        // One readCommand per header: the first reads class 420 with 7 and 9, the second class
        // 2196 with 3 and 5.
        d.readCommand();
        d.readCommand();
        assertEquals(List.of("flush[7, 9]", "setMode[3, 5]"), calls);
    }

    @Test
    void typeZeroReadsTheFieldsOfItsClassAndTypeTwoEndsTheBatch() throws IOException
    {
        CommandDecoder d = decoder(out -> {
            out.writeInt(7302);
            out.writeInt(2);
            out.writeDouble(0.5);
            out.writeDouble(-1.0);
            out.writeInt(4);
            // Type two carries no fields here and logs as flush[].
            out.writeInt(0x02000000);
        });
        d.readCommand();
        d.readCommand();
        assertEquals(List.of("emit[2, 0.5, -1.0, 4]", "flush[]"), calls);
    }

    @Test
    void unknownTypeZeroClassIsReportedToTheSinkBeforeFailing() throws IOException
    {
        CommandDecoder d = decoder(out -> out.writeInt(12345));
        IOException e = assertThrows(IOException.class, d::readCommand);
        assertEquals("Unrecognized command 12345", e.getMessage());
        // Placeholder class and method names stand in the report, which is logged before the
        // exception.
        assertEquals(List.of("write[<unknown class>, <unknown method>, Unrecognized command 12345]"), calls);
    }

    @Test
    void unknownTypeOneClassAndUnknownTypeFailWithoutReport() throws IOException
    {
        CommandDecoder d = decoder(out -> {
            out.writeInt(0x01000000 | 999);
            out.writeInt(1);
        });
        assertThrows(IOException.class, d::readCommand);
        // A fresh decoder, but its sinks log into the same list, so an unknown type 3 must report
        // nothing either.
        assertThrows(IOException.class, decoder(out -> out.writeInt(0x03000000))::readCommand);
        assertEquals(List.of(), calls);
    }

    @Test
    void truncatedInputFails() throws IOException
    {
        CommandDecoder d = decoder(out -> {
            out.writeInt(0x01000000 | 420);
            out.writeInt(7);
        });
        // The second int is missing, so reading hits end of stream; the empty log shows nothing is
        // dispatched before all arguments are read.
        assertThrows(IOException.class, d::readCommand);
        assertEquals(List.of(), calls);
    }
}

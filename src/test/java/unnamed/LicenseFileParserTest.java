/*
 * Checks that the licence parser rejects a file by its header and version. The cases differ only
 * in the version or in the first magic byte. An older version and a foreign header both report an
 * old version, while a newer version does not.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The licence check stays in force: no file this tree can make is accepted. */
class LicenseFileParserTest
{
    /**
     * Writes the magic and a big-endian short version. Then come four counts, each followed by
     * that many bytes: a short count with three bytes, an int count with two, and two short counts
     * with one byte each.
     */
    private static byte[] file(final int version) throws IOException
    {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        out.write(LicenseFileParser.MAGIC);
        out.writeShort(version);
        out.writeShort(3);
        out.write(new byte[] {1, 2, 3});
        out.writeInt(2);
        out.write(new byte[] {4, 5});
        out.writeShort(1);
        out.write(6);
        out.writeShort(1);
        out.write(7);
        return bytes.toByteArray();
    }

    @Test
    void headerAndVersionAreCheckedFirst() throws IOException
    {
        final byte[] old = file(4);
        final ActivationFileException outdated = assertThrows(ActivationFileException.class,
            () -> new LicenseFileParser().readLicense(old));
        // Version 4 is older than accepted, so the exception flags an old version.
        assertTrue(outdated.getOldVersion());

        final byte[] newer = file(6);
        // Version 6 is newer, so the old-version flag is false.
        assertFalse(assertThrows(ActivationFileException.class, () -> new LicenseFileParser().readLicense(newer))
            .getOldVersion());

        final byte[] foreign = file(5);
        // Even with version 5, a zeroed first magic byte is rejected, and this case also reports
        // an old version.
        foreign[0] = 0;
        assertTrue(assertThrows(ActivationFileException.class, () -> new LicenseFileParser().readLicense(foreign))
            .getOldVersion());
    }
}

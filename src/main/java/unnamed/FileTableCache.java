package unnamed;

import com.drarovan.flt.document.file.DeviceContentsDocument;
import com.drarovan.flt.file.format.FileMetadataFields;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/**
 * The library's file table cache: what the library read from each of its files (its kind, its
 * name and what its metadata tells), kept in the file table of the library database under the
 * file's path with its length and modification time. A file whose length and time did not change
 * is not read again, on a later start too.
 */
public class FileTableCache
{
    /** The table of the library database that holds the files. */
    private static final String TABLE = "library_files";

    private final FileTableStatements statements;

    private FileTableCache(final FileTableStatements statements)
    {
        this.statements = statements;
    }

    /** Connects to the database (the JDBC driver its URL names) and makes the file table when it has none. */
    public static FileTableCache open(final String databaseUrl, final String userName, final String password)
        throws SQLException
    {
        final Connection connection = DriverManager.getConnection(databaseUrl, userName, password);
        try (Statement statement = connection.createStatement())
        {
            statement.execute("create table if not exists " + TABLE
                + " (file_path varchar primary key, length bigint, modified bigint, data varbinary)");
        }
        return new FileTableCache(new FileTableStatements(connection, TABLE));
    }

    /**
     * The library's entry of the file: from the table while the file is as it was, else read from
     * the file and kept; null for a file that is not library content or cannot be read.
     */
    public synchronized Properties getEntry(final File file)
    {
        try
        {
            final byte[] kept = read(file);
            if (kept != null)
            {
                final Properties entry = new Properties();
                entry.load(new ByteArrayInputStream(kept));
                return entry;
            }
            final Properties entry = scan(file);
            if (entry != null)
            {
                final ByteArrayOutputStream data = new ByteArrayOutputStream();
                entry.store(data, null);
                write(file, data.toByteArray());
            }
            return entry;
        }
        catch (SQLException | IOException e)
        {
            Assert.log.warn("Could not read the library entry of " + file, e);
            return null;
        }
    }

    /** The data kept for the file, or null when none is kept or the file changed since. */
    private byte[] read(final File file) throws SQLException
    {
        final PreparedStatement select = statements.getSelectStatement();
        select.setString(1, file.getAbsolutePath());
        try (ResultSet row = select.executeQuery())
        {
            if (row.next() && row.getLong(1) == file.length() && row.getLong(2) == file.lastModified())
            {
                return row.getBytes(3);
            }
        }
        return null;
    }

    private void write(final File file, final byte[] data) throws SQLException
    {
        final PreparedStatement update = statements.getUpdateStatement();
        update.setLong(1, file.length());
        update.setLong(2, file.lastModified());
        update.setBytes(3, data);
        update.setString(4, file.getAbsolutePath());
        if (update.executeUpdate() == 0)
        {
            final PreparedStatement insert = statements.getInsertStatement();
            insert.setString(1, file.getAbsolutePath());
            insert.setLong(2, file.length());
            insert.setLong(3, file.lastModified());
            insert.setBytes(4, data);
            insert.executeUpdate();
        }
    }

    /**
     * Reads the entry from the file: a device document gives its device's name and type (its
     * metadata), an audio file its name and format; other files are no library content.
     */
    private static Properties scan(final File file)
    {
        final String fileName = file.getName();
        final int dot = fileName.lastIndexOf('.');
        final String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
        final Properties entry = new Properties();
        entry.setProperty("name", dot < 0 ? fileName : fileName.substring(0, dot));
        try
        {
            if (extension.equals("bwdevice") || extension.equals("bwmodulator"))
            {
                final Map metaData = DeviceContentsDocument.getInstance().getFormat().readMetadata(file);
                entry.setProperty("kind", extension.equals("bwdevice") ? "devices" : "modulators");
                if (FileMetadataFields.getName(metaData) != null)
                {
                    entry.setProperty("name", FileMetadataFields.getName(metaData));
                }
                if (FileMetadataFields.getDeviceId(metaData) != null)
                {
                    entry.setProperty("device_uuid", FileMetadataFields.getDeviceId(metaData).getId().toString());
                }
                return entry;
            }
            if (extension.equals("wav") || extension.equals("aif") || extension.equals("aiff"))
            {
                final AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
                entry.setProperty("kind", "samples");
                entry.setProperty("frames", String.valueOf(format.getFrameLength()));
                entry.setProperty("sample_rate", String.valueOf(format.getFormat().getSampleRate()));
                entry.setProperty("channels", String.valueOf(format.getFormat().getChannels()));
                return entry;
            }
        }
        catch (Exception e)
        {
            Assert.log.warn("Could not read " + file, e);
        }
        return null;
    }
}

/*
 * Saves a Multisample as an uncompressed zip archive holding a multisample.xml description
 * followed by one entry per distinct sample name. The XML is built as a DOM tree, serialised into
 * memory and written first; sample data is then copied from each sample's CacheFile. Writing goes
 * to a ".save" sibling that is copied over the destination only once the archive is complete, and
 * an existing destination is first copied to a ".backup" sibling, which is removed only after
 * success.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MultisampleWriter
{
  public static void write (Multisample multisample, File file) throws IOException
  {
    // The File overload converts to a CacheFile and takes the same save path.
    write (multisample, CacheFile.fromFile (file));
  }


  public static void write (Multisample multisample, CacheFile destFile) throws IOException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance ();
    ZipOutputStream out = null;
    CacheFile backupFile = null;

    // A backup failure aborts the save before anything is written, with the cause attached.
    if (destFile.exists ())
    {
      // Create backup
      backupFile = destFile.withName (destFile.getName () + ".backup");
      try
      {
        destFile.copyTo (backupFile);
      }
      catch (IOException err)
      {
        throw new IOException ("Could not create backup of old file", err);
      }
    }
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder ();
      Document doc = builder.newDocument ();

      // multisample
      Element multiEl = doc.createElement ("multisample");
      multiEl.setAttribute ("name", multisample.getName ());

      // generator
      Element generatorEl = doc.createElement ("generator");
      generatorEl.setTextContent (multisample.getGenerator ());
      multiEl.appendChild (generatorEl);

      // category
      Element categoryEl = doc.createElement ("category");
      categoryEl.setTextContent (multisample.getCategory());
      multiEl.appendChild (categoryEl);

      // creator
      Element creatorEl = doc.createElement ("creator");
      creatorEl.setTextContent (multisample.getCreator());
      multiEl.appendChild (creatorEl);

      // description
      Element descrEl = doc.createElement ("description");
      descrEl.setTextContent (multisample.getDescription());
      multiEl.appendChild (descrEl);

      // keywords
      Element keywordsEl = doc.createElement ("keywords");
      // The keywords element is attached only when there is at least one keyword, so an empty list
      // leaves it out of the file.
      if(!multisample.getKeywords ().isEmpty ())
      {
        for (String kw: multisample.getKeywords ())
        {
          Element kwEl = doc.createElement ("keyword");
          keywordsEl.appendChild (kwEl);
          kwEl.setTextContent (kw);
        }
        multiEl.appendChild (keywordsEl);
      }

      // groups
      for (Group grp: multisample.getGroups ())
      {
        Element groupEl = doc.createElement ("group");
        groupEl.setAttribute ("name", grp.getName ());
        groupEl.setAttribute ("color", grp.getColor ().toHex ());
        multiEl.appendChild (groupEl);
      }

      // samples
      for (Sample sample: multisample.getSamples ())
      {
        Element sampleEl = doc.createElement ("sample");

        // The group attribute is left out when it equals -1, the value both Sample constructors
        // set.
        setIntAttributeIfChanged (sampleEl, "group", sample.getGroup (),-1);

        // The file attribute uses the same prefix-plus-name string as the zip entry written for
        // that sample below, so the XML and archive names match.
        sampleEl.setAttribute ("file", samplePathPrefix () + sample.getName());
        // Locale.ENGLISH fixes the decimal point to '.', whatever the default locale; a gain of
        // 1.236 is written as "1.24".
        sampleEl.setAttribute ("gain", String.format (Locale.ENGLISH, "%.2f",
            Double.valueOf (sample.getGain ())));

        sampleEl.setAttribute ("sample-start", format3 (sample.getSampleStart ()));
        sampleEl.setAttribute ("sample-stop", format3 (sample.getSampleStop ()));
        sampleEl.setAttribute ("reverse", Boolean.toString (sample.isReverse ()));
        sampleEl.setAttribute ("zone-logic", sample.getPlayMode ().getLabel());
        sampleEl.setAttribute ("parameter-1", format4 (sample.getParameter (0)));
        sampleEl.setAttribute ("parameter-2", format4 (sample.getParameter (1)));
        sampleEl.setAttribute ("parameter-3", format4 (sample.getParameter (2)));

        // Key
        Element keyEl = doc.createElement ("key");
        setIntAttributeIfChanged (keyEl, "root", sample.getRootKey (), -1);
        keyEl.setAttribute ("tune", String.format (Locale.US, "%.2f", Double.valueOf (sample.getTune ())));
        keyEl.setAttribute ("track", format4 (sample.getTrack ()));

        // Each range bound is written only when it differs from its default: a low key of 0 and a
        // high key of 127 are omitted, while a low key of 36 gives low="36".
        setIntAttributeIfChanged (keyEl, "low", sample.getLowKey (), 0);
        setIntAttributeIfChanged (keyEl, "high", sample.getHighKey (), 127);
        setIntAttributeIfChanged (keyEl, "low-fade", sample.getLowKeyFade (), 0);
        setIntAttributeIfChanged (keyEl, "high-fade", sample.getHighKeyFade (), 0);
        sampleEl.appendChild (keyEl);

        // Velocity
        Element velocityEl = doc.createElement ("velocity");
        // The velocity low default is 1, matching what the Sample constructors set, unlike the 0
        // default of the key and select low bounds.
        setIntAttributeIfChanged (velocityEl, "low", sample.getVelocityLow(), 1);
        setIntAttributeIfChanged (velocityEl, "high", sample.getVelocityHigh (), 127);
        setIntAttributeIfChanged (velocityEl, "low-fade", sample.getVelocityLowFade (), 0);
        setIntAttributeIfChanged (velocityEl, "high-fade", sample.getVelocityHighFade (), 0);
        sampleEl.appendChild (velocityEl);

        // Select
        Element selectEl = doc.createElement ("select");
        setIntAttributeIfChanged (selectEl, "low", sample.getSelectLow (), 0);
        setIntAttributeIfChanged (selectEl, "high", sample.getSelectHigh (), 127);
        setIntAttributeIfChanged (selectEl, "low-fade", sample.getSelectLowFade (), 0);
        setIntAttributeIfChanged (selectEl, "high-fade", sample.getSelectHighFade (), 0);
        sampleEl.appendChild (selectEl);

        // loop
        Element loopEl = doc.createElement ("loop");
        loopEl.setAttribute ("mode", sample.getLoopMode().getLabel());
        loopEl.setAttribute ("start", format3 (sample.getLoopStart ()));
        loopEl.setAttribute ("stop", format3 (sample.getLoopStop ()));
        loopEl.setAttribute ("fade", format4 (sample.getLoopFade ()));
        sampleEl.appendChild (loopEl);

        multiEl.appendChild (sampleEl);
      }

      doc.appendChild (multiEl);

      try
      {
        final CacheFile saveFile = destFile.withName (destFile.getName() + ".save");

        Transformer transformer = TransformerFactory.newInstance().newTransformer ();
        // Output is indented XML in UTF-8, three spaces per level through the last property.
        transformer.setOutputProperty (OutputKeys.INDENT, "yes");
        transformer.setOutputProperty (OutputKeys.METHOD, "xml");
        transformer.setOutputProperty (OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty (OutputKeys.MEDIA_TYPE, "audio/x-drarovan-presonus-multisample");
        transformer.setOutputProperty ("{http://xml.apache.org/xslt}indent-amount", "3");

        out = new ZipOutputStream (saveFile.openOutputStream ());
        // STORED leaves entries uncompressed; ZipOutputStream then needs each entry's size,
        // compressed size and CRC set before putNextEntry, which both entry writers below do.
        out.setMethod (ZipOutputStream.STORED);

        // Write the multisample info file first, and only after that the samples.

        ByteArrayOutputStream tmpData = new ByteArrayOutputStream (64 * 1024);
        // Serialising into memory first gives the complete XML bytes, so their size and CRC are
        // known before the entry is opened.
        transformer.transform (new DOMSource (doc), new StreamResult (tmpData));

        writeEntry (out, "multisample.xml", tmpData.toByteArray ());

        // Output sample data

        final Set<String> withErrors = new HashSet<> ();
        for (Sample sample: multisample.getSamples ())
        {
          CacheFile sampleFile = sample.getFile ();
          String name = sample.getName ();
          // The set only records names already written: a later sample with the same name adds no
          // second entry, which avoids the duplicate-entry ZipException and leaves both XML
          // elements pointing at the first sample's data.
          if (!withErrors.contains (name))
          {
            writeFileEntry (out, samplePathPrefix () + name, sampleFile);
            withErrors.add (name);
          }
        }            

        // Close output stream to flush it
        out.close ();
        // Closing above has written the zip's final directory, which must happen before the copy
        // below; nulling out keeps the finally block from closing it again.
        out = null;

        // Copy the file to its final location
        saveFile.copyTo (destFile);
        // By now the destination holds the new archive, so failing to delete the temporary file is
        // only logged.
        try
        {
          saveFile.delete ();
        }
        catch (IOException err)
        {
          SoundAssertions.TAG.error ("Error deleting temporary save file created when saving multisample file", err);
        }

        // Success! Now we can delete the backup file
        if (backupFile != null)
          try
          {
            // Reached only on success; if anything earlier throws, the backup file is left in
            // place next to the destination.
            backupFile.delete ();
          }
          catch (IOException err)
          {
            SoundAssertions.TAG.error ("Error deleting backup file created when saving multisample file", err);
          }

        return;
      }
      catch (TransformerException err)
      {
        // Transformer and parser configuration errors both reach the caller as IOException
        // wrapping the original cause.
        throw new IOException (err);
      }
    }
    catch (ParserConfigurationException err)
    {
      throw new IOException (err);
    }
    finally
    {
      // Closes the archive stream only when an exception skipped the normal close, so a failed
      // save still releases it.
      if (out != null)
      {
        out.close ();
        out = null;      
      }        
    }
  }


  private static String format3 (double v)
  {
    // Three decimals with '.' as separator: 0.5 becomes "0.500"; format4 does the same with four
    // decimals.
    return String.format (Locale.ENGLISH, "%.3f", Double.valueOf (v));
  }


  private static String format4 (double v)
  {
    return String.format (Locale.ENGLISH, "%.4f", Double.valueOf (v));
  }


  private static String samplePathPrefix ()
  {
    // Samples are stored at the root of the archive
    return "";
  }


  /**
   * Callers pass bytes that widen to int, so a byte of -1 compares equal to a default of -1 and is
   * omitted.
   */
  private static void setIntAttributeIfChanged (Element el, String key, int value, int defaultValue)
  {
    if (value != defaultValue)
      el.setAttribute (key, Integer.toString (value));
  }


  private static void writeEntry (final ZipOutputStream out, final String entryName,
      byte [] content) throws IOException
  {
    // The whole content is in memory, so size, compressed size (equal for STORED) and CRC are
    // computed from it before the entry opens.
    final ZipEntry entry = new ZipEntry (entryName);
    final CRC32 crc = new CRC32 ();
    crc.update (content);

    entry.setSize (content.length);
    entry.setCompressedSize (content.length);
    entry.setCrc (crc.getValue ());
    entry.setMethod (ZipEntry.STORED);
    out.putNextEntry (entry);
    out.write (content);
    out.closeEntry ();
  }


  /**
   * Reads the file twice: a first pass only computes CRC and byte count, because a STORED entry
   * needs them before putNextEntry, and a second pass copies the bytes into the opened entry.
   */
  public static void writeFileEntry (final ZipOutputStream out, final String entryName,
      final CacheFile file) throws IOException
  {
    long done;
    int n;
    final ZipEntry entry = new ZipEntry (entryName);
    final CRC32 crc = new CRC32 ();
    final byte [] buf = new byte [1024];

    long size = 0;
    InputStream inStream = file.openInputStream (0L, false);
    try
    {
      do
      {
        n = inStream.read (buf);
        assert SoundAssertions.checkSoundSecondary (n > 0 || n == -1);
        if (n > 0)
        {
          crc.update (buf, 0, n);
          size += n;
        }
      }
      while (n != -1);
    }
    finally
    {
      try
      {
        inStream.close ();
      }
      catch (IOException ex)
      {
      }
    }

    entry.setSize (size);
    entry.setCompressedSize (size);
    entry.setCrc (crc.getValue ());
    entry.setMethod (ZipEntry.STORED);
    out.putNextEntry (entry);

    inStream = file.openInputStream (0L, false);
    try
    {
      done = 0;
      for (;;)
      {
        n = inStream.read (buf);
        if (n == -1)
          break;
        assert SoundAssertions.checkSoundSecondary (n > 0);

        done += n;
        // Checking inside the loop stops before any bytes beyond the first-pass size are written:
        // if 2048 bytes were counted but the file has grown, the third read pushes done past 2048
        // and throws before that chunk reaches the archive.
        if (done > size) // Catch file changing during copy operation
          throw new IOException ("File size changed while writing");

        out.write (buf, 0, n);
      }
      // A file that shrank between passes ends the loop with done below size and fails here,
      // before the entry is closed.
      if (done != size) // Ditto
        throw new IOException ("File size changed while writing");
    }
    finally
    {
      try
      {
        inStream.close ();
      }
      catch (IOException e)
      {
      }
    }

    out.closeEntry ();
  }
}

/*
 * Turns a multisample archive into a Multisample. read walks the zip once, keeps the bytes of the
 * description entry and copies each other file entry into a new temporary folder; parse then
 * builds the Multisample from the XML and asks a resolver for each sample's file. child, children
 * and text look only at direct child elements, and intAttr and doubleAttr fall back to the
 * writer's defaults when an element or attribute is missing or does not parse.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the multisample files MultisampleWriter writes: the "multisample.xml" entry gives the
 * name, metadata, groups and samples, and the sample entries are unpacked to a temporary folder so
 * that each sample has a file. Attributes the writer leaves out take the writer's defaults.
 */
public class MultisampleFileParser
{
  private static final String INFO_ENTRY = "multisample.xml";


  public static Multisample read (final File file) throws IOException
  {
    byte [] info = null;
    // A new folder for each read; nothing here deletes it, and the returned samples refer to the
    // files copied into it.
    final CacheFile folder = CacheFile.createTempFolder ("multisample-");
    final Map<String, CacheFile> sampleFiles = new HashMap<> ();
    try (ZipInputStream in = new ZipInputStream (CacheFile.fromFile (file).openInputStream (0L, false)))
    {
      ZipEntry entry;
      while ((entry = in.getNextEntry ()) != null)
      {
        if (entry.isDirectory ())
          continue;
        if (INFO_ENTRY.equals (entry.getName ()))
        {
          // Parsing waits until the zip has been walked to its end, so the description may come
          // before or after the samples.
          info = in.readAllBytes ();
        }
        else
        {
          // The temporary file is named by the last part of the entry path, so "samples/a.wav"
          // becomes a.wav in the folder, while the map is keyed by the full entry name.
          final String name = new File (entry.getName ()).getName ();
          final CacheFile sampleFile = folder.resolve (name);
          try (OutputStream out = sampleFile.openOutputStream ())
          {
            in.transferTo (out);
          }
          sampleFiles.put (entry.getName (), sampleFile);
        }
      }
    }
    if (info == null)
      throw new IOException ("No " + INFO_ENTRY + " in " + file);
    // A file attribute is looked up as a full entry name first; otherwise it is resolved as a name
    // inside the temporary folder, which may not exist.
    return parse (new java.io.ByteArrayInputStream (info), name -> {
      final CacheFile f = sampleFiles.get (name);
      return f != null ? f : folder.resolve (name);
    });
  }


  /**
   * Parses a multisample description; resolver gives the file of the sample a "file" attribute
   * names.
   */
  public static Multisample parse (final InputStream in, final Function<String, CacheFile> resolver) throws IOException
  {
    final Document doc;
    try
    {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance ();
      // These settings keep the parser from loading external DTDs, schemas or included documents.
      factory.setFeature (XMLConstants.FEATURE_SECURE_PROCESSING, true);
      factory.setAttribute (XMLConstants.ACCESS_EXTERNAL_DTD, "");
      factory.setAttribute (XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
      factory.setXIncludeAware (false);
      doc = factory.newDocumentBuilder ().parse (in);
    }
    catch (ParserConfigurationException | SAXException err)
    {
      // Both parser setup errors and malformed XML reach the caller as IOException.
      throw new IOException (err);
    }
    final Element multiEl = doc.getDocumentElement ();
    if (multiEl == null || !"multisample".equals (multiEl.getTagName ()))
      throw new IOException ("Not a multisample description");

    // The name is an attribute, while creator, category and description are child elements; a
    // missing child gives an empty string.
    final Multisample multisample = new Multisample (multiEl.getAttribute ("name"), text (multiEl, "creator"),
        text (multiEl, "category"), text (multiEl, "description"));
    multisample.setGenerator (text (multiEl, "generator"));
    final Element keywordsEl = child (multiEl, "keywords");
    if (keywordsEl != null)
    {
      // Unlike child and children, getElementsByTagName finds keyword elements at any depth below
      // keywords.
      final NodeList kws = keywordsEl.getElementsByTagName ("keyword");
      for (int i = 0; i < kws.getLength (); i++)
        multisample.getKeywords ().add (kws.item (i).getTextContent ());
    }

    for (final Element groupEl : children (multiEl, "group"))
      multisample.getGroups ().add (new Group (groupEl.getAttribute ("name"), parseColor (groupEl.getAttribute ("color"))));

    for (final Element sampleEl : children (multiEl, "sample"))
    {
      final String name = sampleEl.getAttribute ("file");
      final Element keyEl = child (sampleEl, "key");
      // Without a key element the root key is -1. The casts to byte keep only the low eight bits,
      // so a written 200 would become -56.
      final Sample sample = new Sample (name, resolver.apply (name), (byte) intAttr (keyEl, "root", -1));
      sample.setGroup ((byte) intAttr (sampleEl, "group", -1));
      sample.setGain (doubleAttr (sampleEl, "gain", 0));
      sample.setSampleStart (doubleAttr (sampleEl, "sample-start", 0));
      sample.setSampleStop (doubleAttr (sampleEl, "sample-stop", 0));
      sample.setReverse (Boolean.parseBoolean (sampleEl.getAttribute ("reverse")));
      final String zoneLogic = sampleEl.getAttribute ("zone-logic");
      // Modes are matched by label and the last match wins; if none matches, including an absent
      // attribute, which reads as "", the sample keeps its starting play mode.
      for (final PlayMode mode: PlayMode.values ())
        if (mode.getLabel ().equals (zoneLogic))
          sample.setPlayMode (mode);
      for (int i = 0; i < 3; i++)
        sample.setParameter (i, doubleAttr (sampleEl, "parameter-" + (i + 1), 0));

      // Without a key element, tune, track, key range and key fades keep the Sample's own values.
      if (keyEl != null)
      {
        sample.setTune (doubleAttr (keyEl, "tune", 0));
        sample.setTrack (doubleAttr (keyEl, "track", 0));
        sample.setLowKey ((byte) intAttr (keyEl, "low", 0));
        sample.setHighKey ((byte) intAttr (keyEl, "high", 127));
        sample.setLowKeyFade ((byte) intAttr (keyEl, "low-fade", 0));
        sample.setHighKeyFade ((byte) intAttr (keyEl, "high-fade", 0));
      }
      final Element velocityEl = child (sampleEl, "velocity");
      // Velocity and select ranges are set even without their element: low becomes 1 for velocity
      // and 0 for select, high becomes 127, and fades become 0.
      sample.setVelocityLow ((byte) intAttr (velocityEl, "low", 1));
      sample.setVelocityHigh ((byte) intAttr (velocityEl, "high", 127));
      sample.setVelocityLowFade ((byte) intAttr (velocityEl, "low-fade", 0));
      sample.setVelocityHighFade ((byte) intAttr (velocityEl, "high-fade", 0));
      final Element selectEl = child (sampleEl, "select");
      sample.setSelectLow ((byte) intAttr (selectEl, "low", 0));
      sample.setSelectHigh ((byte) intAttr (selectEl, "high", 127));
      sample.setSelectLowFade ((byte) intAttr (selectEl, "low-fade", 0));
      sample.setSelectHighFade ((byte) intAttr (selectEl, "high-fade", 0));
      final Element loopEl = child (sampleEl, "loop");
      if (loopEl != null)
      {
        final String loopMode = loopEl.getAttribute ("mode");
        for (final LoopMode mode: LoopMode.values ())
          if (mode.getLabel ().equals (loopMode))
            sample.setLoopMode (mode);
        sample.setLoopStart (doubleAttr (loopEl, "start", 0));
        sample.setLoopStop (doubleAttr (loopEl, "stop", 0));
        sample.setLoopFade (doubleAttr (loopEl, "fade", 0));
      }
      multisample.getSamples ().add (sample);
    }
    return multisample;
  }


  private static Element child (final Element parent, final String tag)
  {
    // Returns the first direct child with the tag, or null.
    for (Node n = parent.getFirstChild (); n != null; n = n.getNextSibling ())
      if (n instanceof Element && tag.equals (((Element) n).getTagName ()))
        return (Element) n;
    return null;
  }


  private static java.util.List<Element> children (final Element parent, final String tag)
  {
    final java.util.List<Element> result = new java.util.ArrayList<> ();
    for (Node n = parent.getFirstChild (); n != null; n = n.getNextSibling ())
      if (n instanceof Element && tag.equals (((Element) n).getTagName ()))
        result.add ((Element) n);
    return result;
  }


  private static String text (final Element parent, final String tag)
  {
    final Element el = child (parent, tag);
    return el == null ? "" : el.getTextContent ();
  }


  private static int intAttr (final Element el, final String name, final int defaultValue)
  {
    // A missing element or attribute gives the default; spaces are trimmed, so " 64 " reads as 64,
    // while "64.5" fails to parse and also gives the default.
    if (el == null || !el.hasAttribute (name))
      return defaultValue;
    try
    {
      return Integer.parseInt (el.getAttribute (name).trim ());
    }
    catch (NumberFormatException err)
    {
      return defaultValue;
    }
  }


  private static double doubleAttr (final Element el, final String name, final double defaultValue)
  {
    if (el == null || !el.hasAttribute (name))
      return defaultValue;
    try
    {
      return Double.parseDouble (el.getAttribute (name).trim ());
    }
    catch (NumberFormatException err)
    {
      return defaultValue;
    }
  }


  /** A colour written as #rrggbb; anything else is the default colour. */
  private static Color3 parseColor (final String hex)
  {
    // Exactly six hex digits after #, in either case; "#f80" or a value without # gives
    // Color3.DEFAULT.
    if (hex == null || !hex.matches ("#[0-9a-fA-F]{6}"))
      return Color3.DEFAULT;
    final int rgb = Integer.parseInt (hex.substring (1), 16);
    // Each byte becomes a component from 0 to 1: #ff8000 gives red 255/255 = 1.0, green 128/255 ≈
    // 0.502 and blue 0.
    return new Color3 (((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f);
  }
}

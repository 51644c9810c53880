/*
 * Writes silent mono 16-bit sound files into a temporary folder and checks three ways the
 * sampler's MultisampleContainer takes them in. The first is a multisample model written by
 * MultisampleWriter and opened with loadFromFile. The second is samples dropped through a
 * project's asynchronous InsertSampleCallback. The third is the container's own save, followed by
 * opening the file again. The drop helpers wait for the project to go idle and then require two
 * zones. The grouping test runs the sampler's actions by number, and the save test edits zone
 * times in seconds before comparing the reopened zones with the held ones.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultisampleFileTest
{
    @TempDir
    File dir;

    /** A mono 16 bit WAV file (AIFF for an .aif name) of the frames, at the rate. */
    private File wav(final String name, final float rate, final int frames) throws Exception
    {
        // The samples are signed, little-endian and single-channel. The frames * 2 zero bytes are
        // the audio, so each file is silence of exactly that many frames.
        final AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
        final File file = new File(this.dir, name);
        // The stream length is given in frames. The file type follows the name's extension, so the
        // same helper also writes the AIFF used by the save test.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames),
            name.endsWith(".aif") ? AudioFileFormat.Type.AIFF : AudioFileFormat.Type.WAVE, file);
        return file;
    }

    @Test
    void theSamplerOpensAMultisampleFile() throws Exception
    {
        final File wav = wav("kick.wav", 44100f, 44100);
        final Multisample written = new Multisample("Kit", "Ana", "Drums", "");
        written.getGroups().add(new SampleGroup("Hits", null));
        // The root key is 60; the reload must carry over this key and the ranges and times set
        // below.
        final Sample sample = new Sample("kick.wav", CacheFile.fromFile(wav), (byte) 60);
        sample.setGroup((byte) 0);
        sample.setLowKey((byte) 48);
        sample.setHighKey((byte) 72);
        sample.setVelocityLow((byte) 0);
        sample.setVelocityHigh((byte) 127);
        sample.setLoopMode(LoopMode.LOOP);
        sample.setPlayMode(PlayMode.ROUND_ROBIN);
        // Positions are written in frames and read back as seconds at 44100 frames per second, for
        // example 4410 / 44100 = 0.1 and 33075 / 44100 = 0.75.
        sample.setSampleStart(4410.0);
        sample.setSampleStop(39690.0);
        sample.setLoopStart(11025.0);
        sample.setLoopStop(33075.0);
        written.getSamples().add(sample);
        final File file = new File(this.dir, "kit.multisample");
        MultisampleWriter.write(written, file);

        final MultisampleContainer sampler = MultisampleContainer.loadFromFile(new LocalFileLocation(file));
        assertEquals("Kit", sampler.getName());
        assertEquals(1, sampler.getZones().size());
        final Zone zone = (Zone) sampler.getZones().get(0);
        assertEquals("Hits", zone.getZoneGroup().getName());
        assertEquals(48, zone.getKeyLow());
        assertEquals(72, zone.getKeyHigh());
        // The low velocity was written as 0 but reads back as 1.
        assertEquals(1, zone.getVelocityLow());
        assertEquals(ZonePlayMode.ROUND_ROBIN, zone.getPlayMode());
        final ZoneSample zoneSample = zone.getSample();
        assertEquals(60, zoneSample.getKey());
        assertEquals(ZoneLoopMode.LOOP, zoneSample.getLoopMode());
        assertEquals(0.1, zoneSample.getSampleStart(), 1e-9);
        assertEquals(0.9, zoneSample.getSampleStop(), 1e-9);
        assertEquals(0.25, zoneSample.getLoopStart(), 1e-9);
        assertEquals(0.75, zoneSample.getLoopStop(), 1e-9);
    }

    /** Drops two samples on a new sampler at key 60, each zone 12 keys wide, as insertSampleAsync does. */
    private MultisampleContainer drop(final boolean spread) throws Exception
    {
        return drop(spread, 44100f, 4410, "b.wav");
    }

    private MultisampleContainer drop(final boolean spread, final float rate, final int frames, final String second) throws Exception
    {
        // Both files share rate and length; only the second name varies, so a caller can make it
        // an AIFF.
        final String[] paths = { wav("a.wav", rate, frames).getPath(), wav(second, rate, frames).getPath() };
        final MultisampleContainer sampler = MultisampleContainer.create();
        final Project project = Project.createProject("engine");
        project.runAsync(paths, new InsertSampleCallback(sampler, null, -1, 60, 12, false, spread,
            com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource.VELOCITY, false));
        // Polls every 10 ms for at most 500 rounds, about five seconds, while the project is busy.
        // If the insert hasn't finished by then, the zone count check below fails instead of the
        // test waiting forever.
        for (int i = 0; i < 500 && project.isBusy(); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, sampler.getZones().size());
        return sampler;
    }

    @Test
    void samplesDroppedOnTheSamplerBecomeZonesSideBySide() throws Exception
    {
        final MultisampleContainer sampler = drop(false);
        final Zone first = (Zone) sampler.getZones().get(0);
        final Zone second = (Zone) sampler.getZones().get(1);
        // The zones start at key 60 and are 12 keys wide. The first zone spans 54 to 65 around its
        // root, and the next starts at 66 with its root 12 keys higher, at 72.
        assertEquals(60, first.getSample().getKey());
        assertEquals(54, first.getKeyLow());
        assertEquals(65, first.getKeyHigh());
        assertEquals(72, second.getSample().getKey());
        assertEquals(66, second.getKeyLow());
        assertEquals(77, second.getKeyHigh());
    }

    @Test
    void samplesSpreadOverVelocityShareTheKeysAndSplitTheVelocities() throws Exception
    {
        final MultisampleContainer sampler = drop(true);
        final Zone first = (Zone) sampler.getZones().get(0);
        final Zone second = (Zone) sampler.getZones().get(1);
        // Spread over velocity, the second zone takes the same keys, 54 to 65, as the first, and
        // the velocities 1 to 127 are split between 63 and 64.
        assertEquals(54, second.getKeyLow());
        assertEquals(65, second.getKeyHigh());
        assertEquals(1, first.getVelocityLow());
        assertEquals(63, first.getVelocityHigh());
        assertEquals(64, second.getVelocityLow());
        assertEquals(127, second.getVelocityHigh());
    }

    @Test
    void zonesAreGroupedAndTheirGroupIsDeletedThroughTheSamplersActions() throws Exception
    {
        final MultisampleContainer sampler = drop(false);
        // A copy of the zone list, so the zones passed to the actions and read below keep this
        // order whatever the actions do to the sampler's own list.
        final java.util.List zones = new java.util.ArrayList(sampler.getZones());
        final Zone first = (Zone) zones.get(0);
        assertEquals(sampler, first.getContainer());

        // group_zones, insert_group and delete_group, as the sampler's actions run them.
        MultisampleResource.INSTANCE.invokeAction(sampler, 9819, java.util.List.of(zones));
        final ZoneGroup grouped = sampler.getZoneGroup(0);
        assertEquals(grouped, first.getZoneGroup());
        assertEquals(grouped, ((Zone) zones.get(1)).getZoneGroup());
        // The inserted group comes after the one made by grouping, at index 1.
        MultisampleResource.INSTANCE.invokeAction(sampler, 9770, java.util.List.of("Hits"));
        assertEquals("Hits", sampler.getZoneGroup(1).getName());
        MultisampleResource.INSTANCE.invokeAction(sampler, 9771, java.util.List.of(grouped));
        // Deleting the grouped group leaves only Hits; its zones lose their group but stay in the
        // sampler.
        assertEquals(1, sampler.getGroupCount());
        assertEquals(null, first.getZoneGroup());
        assertEquals(2, sampler.getZones().size());
    }

    @Test
    void theSamplerSavesItsZonesAndOpensThemAgain() throws Exception
    {
        // Registers the built-in file kinds before this test saves and opens files.
        FileKinds.registerBuiltins();
        // The AIFF sample is stored as wave audio.
        final MultisampleContainer sampler = drop(false, 48000f, 4800, "b.aif");
        // Times are in seconds; each file lasts 4800 / 48000 = 0.1 s, so a loop from 0.02 to 0.06
        // and a stop at 0.08 lie inside it.
        final ZoneSample edited = ((Zone) sampler.getZones().get(0)).getSample();
        edited.setLoopMode(ZoneLoopMode.LOOP);
        edited.setLoopStart(0.02);
        edited.setLoopStop(0.06);
        edited.setSampleStop(0.08);
        sampler.insertGroup("Hits");
        ((Zone) sampler.getZones().get(0)).setHolder(sampler.getZoneGroup(0));
        final File file = new File(this.dir, "saved.multisample");
        sampler.saveMultisampleAs(file.getPath());

        final MultisampleContainer opened = MultisampleContainer.loadFromFile(new LocalFileLocation(file));
        assertEquals(2, opened.getZones().size());
        // Each reopened zone must match the held zone at the same index, with times within 1e-6
        // seconds.
        for (int i = 0; i < 2; i++) {
            final Zone held = (Zone) sampler.getZones().get(i);
            final Zone zone = (Zone) opened.getZones().get(i);
            assertEquals(held.getKeyLow(), zone.getKeyLow());
            assertEquals(held.getKeyHigh(), zone.getKeyHigh());
            assertEquals(held.getSample().getKey(), zone.getSample().getKey());
            assertEquals(held.getSample().getLoopMode(), zone.getSample().getLoopMode());
            assertEquals(held.getSample().getLoopStart(), zone.getSample().getLoopStart(), 1e-6);
            assertEquals(held.getSample().getLoopStop(), zone.getSample().getLoopStop(), 1e-6);
            assertEquals(held.getSample().getSampleStop(), zone.getSample().getSampleStop(), 1e-6);
        }
        assertEquals(0.08, ((Zone) opened.getZones().get(0)).getSample().getSampleStop(), 1e-6);
        assertEquals("Hits", ((Zone) opened.getZones().get(0)).getZoneGroup().getName());
        assertEquals(null, ((Zone) opened.getZones().get(1)).getZoneGroup());
    }

    @Test
    void aSampleInAMultisampleIsReadFromItsEntry() throws Exception
    {
        FileKinds.registerBuiltins();
        final Multisample written = new Multisample("Pad", "Ana", "Pads", "");
        // 24000 frames at 48 kHz give half a second of audio.
        final Sample sample = new Sample("pad.wav", CacheFile.fromFile(wav("pad.wav", 48000f, 24000)), (byte) 60);
        sample.setLoopMode(LoopMode.OFF);
        // A start of 4800 frames reads back as 4800 / 48000 = 0.1 s.
        sample.setSampleStart(4800.0);
        sample.setSampleStop(-1.0);
        written.getSamples().add(sample);
        final File file = new File(this.dir, "pad.multisample");
        MultisampleWriter.write(written, file);

        final ZoneSample zoneSample = ((Zone) MultisampleContainer.loadFromFile(new LocalFileLocation(file)).getZones().get(0)).getSample();
        assertEquals(0.1, zoneSample.getSampleStart(), 1e-9);
        // -1 is no sample stop: the length of the entry, 24000 frames at 48 kHz.
        assertEquals(0.5, zoneSample.getSampleStop(), 1e-9);
    }
}

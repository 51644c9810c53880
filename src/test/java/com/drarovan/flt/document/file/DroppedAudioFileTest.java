package com.drarovan.flt.document.file;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;

import unnamed.AiffFileKind;
import unnamed.FileKinds;
import unnamed.WaveFileKind;

class DroppedAudioFileTest
{
    @Test
    void aDroppedAudioFileBecomesAnAudioClip(@TempDir final File folder) throws Exception
    {
        // The start registers the built-in file kinds (FloatMainApplication.initSingleInstance).
        FileKinds.registerBuiltins();

        // A drop makes a clip of each file (ClipboardInsertionPoint.insertFile, the drag and drop
        // test bot's ClipDataSourceLoader); its type comes from FileType2.findByFile.
        final ClipBase kick = new LocalFileLocation(new File(folder, "Kick.wav")).toClip();
        final ClipBase snare = new LocalFileLocation(new File(folder, "Snare.AIF")).toClip();

        assertInstanceOf(ScaledFileClip.class, kick);
        assertSame(WaveFileKind.getInstance(), kick.getClipData());
        assertInstanceOf(ScaledFileClip.class, snare);
        assertSame(AiffFileKind.getInstance(), snare.getClipData());
    }
}

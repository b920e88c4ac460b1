// Stand-in for the native 7-Zip library, which cannot be had here: extracts with Apache Commons
// Compress. Returns 0 on success, 1 when the archive cannot be read or written out.
package im.amomo.andun7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AndUn7z {
    public static int a(AssetManager assets, String archiveName, String outDir) {
        try (InputStream in = assets.open(archiveName)) {
            return extract(new SeekableInMemoryByteChannel(in.readAllBytes()), outDir);
        } catch (IOException e) {
            return 1;
        }
    }

    public static int b(String archivePath, String outDir) {
        try {
            return extract(Files.newByteChannel(Paths.get(archivePath)), outDir);
        } catch (IOException e) {
            return 1;
        }
    }

    private static int extract(SeekableByteChannel channel, String outDir) throws IOException {
        try (SevenZFile archive = SevenZFile.builder().setSeekableByteChannel(channel).get()) {
            for (SevenZArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
                File out = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = archive.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        }
        return 0;
    }
}

/*
 * Collects the folder's files through PinyinDataUtils.getAllFiles, then writes each file as one
 * zip entry, copying it through a shared 4096-byte buffer.
 */
package ink.duo.supinyin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Zips every file under the folder, with paths relative to it; the zip's folder is created
     * when missing.
     */
    public static void ZipFolder(String srcFolderPath, String zipFilePath) throws IOException {
        File folder = new File(srcFolderPath);
        List<File> files = new ArrayList<>();
        PinyinDataUtils.getAllFiles(folder, files);
        File zipFile = new File(zipFilePath);
        // zipFilePath needs a parent folder, since getParentFile returns null for a bare name.
        zipFile.getParentFile().mkdirs();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[4096];
            for (File file : files) {
                // An existing folder's URI ends in '/', so relativize strips the prefix: /d/a and
                // /d/a/sub/x.txt give "sub/x.txt", with the '/' separators that zip entries use.
                String name = folder.toURI().relativize(file.toURI()).getPath();
                zos.putNextEntry(new ZipEntry(name));
                try (InputStream is = new FileInputStream(file)) {
                    int count;
                    while ((count = is.read(buffer)) != -1) {
                        zos.write(buffer, 0, count);
                    }
                }
                zos.closeEntry();
            }
        }
    }
}

/*
 * readFile and getFromAssets both drain a stream through readStream and decode it as UTF-8 only
 * after all the bytes are in, so a multi-byte character split across two 4096-byte reads still
 * decodes whole. Failures print the stack trace and return "" or false instead of throwing.
 */
package ink.duo.inputbase.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Whole-file text reads and writes, UTF-8.
 */
public class FileUtils {

    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = is.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Returns "" for a missing or unreadable file.
     */
    public static String readFile(String path) {
        File file = new File(path);
        // A missing file gives "" without an exception; a file that exists but can't be read gives
        // "" through the catch.
        if (!file.exists()) {
            return "";
        }
        try (InputStream is = new FileInputStream(file)) {
            return readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean writeFile(String path, String text) {
        // FileOutputStream creates or truncates the file; text must not be null, and a missing
        // parent folder ends in the false return.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns "" when the asset can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            return readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}

package com.obmetra.compet.utils.commonutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole text file (UTF-8), such as the policy texts in res/raw.
 */
public class FileReadUtils {

    private static FileReadUtils instance;

    private FileReadUtils() {
    }

    public static synchronized FileReadUtils getInstance() {
        if (instance == null) {
            instance = new FileReadUtils();
        }
        return instance;
    }

    /** The stream's whole text; the stream is closed afterwards. */
    public String readTextFromSDcard(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

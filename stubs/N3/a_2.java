// Stand-in for ML Kit's on-device text recognizer (not the real library): Debian's tesseract reads the bitmap.
package N3;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    /**
     * Unlike ML Kit's in-process recognizer, this runs an external tesseract program on a
     * temporary PNG.
     */
    public String a(Bitmap bitmap, String languages) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process p = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("tesseract failed");
            return text.trim();
        } finally {
            png.delete();
        }
    }
}

// The host's part, not the app's: MediaStore.Images.Media.getBitmap gives the picture that the Uri
// names, as a device does (Robolectric's gives a blank bitmap). Listed in robolectric.properties, so
// every Robolectric run of the project has it.
package host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Only getBitmap is replaced; the class's other static methods keep Robolectric's behaviour.
 */
@Implements(MediaStore.Images.Media.class)
public class HostMediaStore {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // A Uri that cannot be opened throws from openInputStream; data that is not an image
        // decodes to null; the stream is always closed.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}

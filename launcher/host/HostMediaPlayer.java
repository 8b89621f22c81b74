// The host's part, not the app's: a device plays the app's own raw sounds. Robolectric's MediaPlayer
// knows no media in them, so MediaPlayer.create(context, R.raw.x) would return null; this gives each
// of the app's raw sounds a player with the duration that its audio data holds, and keeps a looping
// sound to one pending event. Listed in robolectric.properties, so every Robolectric run of the
// project has it.
package host;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric shadow for MediaPlayer that keeps ShadowMediaPlayer's behaviour and adds only the
 * raw-sound durations and the single pending event.
 */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse(path);
        DataSource source = DataSource.toDataSource(path);
        // Only android.resource URIs of this app's package are read, and only while no MediaInfo
        // is registered for that source, so info a test added itself is kept.
        if ("android.resource".equals(uri.getScheme()) && app.getPackageName().equals(uri.getAuthority())
                && getMediaInfo(source) == null) {
            // The last path segment must be a numeric resource id; a name form such as raw/beep
            // fails here with a NumberFormatException.
            try (InputStream in = app.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))) {
                // BufferedInputStream supplies the mark and reset support that AudioSystem needs
                // to probe the format.
                AudioFileFormat format = AudioSystem.getAudioFileFormat(new BufferedInputStream(in));
                // Frames times 1000 over the frame rate, in long arithmetic: 88200 frames at 44100
                // Hz gives 2000 ms.
                int millis = (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
                addMediaInfo(source, new MediaInfo(millis, 0));
            } catch (UnsupportedAudioFileException e) {
                throw new IOException(e);
            }
        }
        super.setDataSource(path);
    }

    /** Robolectric's looping restart schedules the next event twice, doubling them every loop. */
    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        // Pending MEDIA_EVENT messages carrying this same event are removed first, so at most one
        // copy waits.
        getHandler().removeMessages(MEDIA_EVENT, event);
        super.postEventDelayed(event, delay);
    }
}

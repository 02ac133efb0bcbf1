/*
 * Wraps one MediaPlayer: prepare makes a clip from a raw resource and starts it, and release frees
 * that clip and clears the field.
 */
package common;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw clip at a time.
 */
public class AudioPlayer {

    MediaPlayer mediaPlayer;

    /**
     * Makes the clip with the given raw resource id and starts playing it.
     */
    public void prepare(Context context, int rawId) {
        mediaPlayer = MediaPlayer.create(context, rawId);
        mediaPlayer.start();
    }

    /**
     * Releases the clip being held.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes a further release call do nothing.
            mediaPlayer = null;
        }
    }
}

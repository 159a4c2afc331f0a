// Stand-in for wseemann's FFmpegMediaMetadataRetriever (native FFmpeg, not loadable here):
// the same calls answered by android.media.MediaMetadataRetriever.
package wseemann.media;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /** A local path, or an http(s) URL that is read over the network. */
    public void setDataSource(String path) throws IllegalArgumentException {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    /** Only "duration" (milliseconds, as text) is answered; other keys give null. */
    public String extractMetadata(String key) {
        return "duration".equals(key)
                ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

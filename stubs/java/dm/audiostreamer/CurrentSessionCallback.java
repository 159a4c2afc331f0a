// Stand-in for DMAudioStreamer's dm.audiostreamer.CurrentSessionCallback (not served by the
// registry): what AudioStreamingManager reports to the subscribed screen.
package dm.audiostreamer;

public interface CurrentSessionCallback {
    /** One of PlaybackStateCompat.STATE_*. */
    void updatePlaybackState(int state);

    void playSongComplete();

    /** The playing position in milliseconds. */
    void currentSeekBarPosition(int progress);

    void playCurrent(int indexP, MediaMetaData currentAudio);

    void playNext(int indexP, MediaMetaData currentAudio);

    void playPrevious(int indexP, MediaMetaData currentAudio);
}

package com.huawei.hms.audiokit.player.manager;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.manager.WiseAudioManagerImpl;
import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.audiokit.RemoteCreatorHolder;
import com.huawei.hms.audiokit.Singleton;

import java.util.List;

/**
 * Playback engine management class, which provides a set of interfaces related to the player runtime engine to the application layer for calling.
 * For example, interfaces to obtain audio playback information, interfaces to play/stop audio tracks, and interfaces to adjust the playback progress.
 */
public final class HwAudioPlayerManager {
    private static final String TAG = "HwAudioPlayerManager";
    
    private static final Singleton<HwAudioPlayerManager> instance = new PlayerManagerSupplier();
        
    private WiseAudioPlayerManager playerManager;

    HwAudioPlayerManager() {
        try {
            IRemoteCreator creator = RemoteCreatorHolder.getRemoteCreator();
            if (creator != null) {
                WiseAudioManagerImpl manager = creator.getManager();
                if (manager != null) {
                    playerManager = manager.getPlayerManager();
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    static HwAudioPlayerManager getInstance() {
        return instance.get();
    }

    /**Cancels a playback notification bar.*/
    public void cancelNotification() {
        Log.i(TAG, "cancelNotification");
        try {
            if (playerManager != null) {
                playerManager.cancelNotification();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Obtains the audio buffer advancement.*/
    public int getBufferPercent() {
        try {
            if (playerManager != null) {
                return playerManager.getBufferPercent();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /**Obtains the audio duration.*/
    public long getDuration() {
        try {
            if (playerManager != null) {
                return playerManager.getDuration();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /**
     * Obtains the playback position of the current audio track.
     */
    public long getOffsetTime() {
        try {
            if (playerManager != null) {
                return playerManager.getOffsetTime();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /**
     * Obtains the audio playback mode.
     * */
    public int getPlayMode() {
        try {
            if (playerManager != null) {
                return playerManager.getPlayMode();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /**
     * Obtains the audio playback speed.
     */
    public float getPlaySpeed() {
        Log.i(TAG, "getPlaySpeed");
        try {
            if (playerManager != null) {
                return playerManager.getPlaySpeed();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return 0;
    }

    /** Return whether the current audio player is buffering. */
    public boolean isBuffering() {
        try {
            if (playerManager != null) {
                return playerManager.isBuffering();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return false;
    }

    /**
     * Obtains whether audio is being played.
     */
    public boolean isPlaying() {
        try {
            if (playerManager != null) {
                return playerManager.isPlaying();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
        return false;
    }

    /**
     * Pauses the play operation.
     */
    public void pause() {
        Log.i(TAG, "pause");
        try {
            if (playerManager != null) {
                playerManager.pause();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Starts or resumes playback.*/
    public void play() {
        Log.i(TAG, "play");
        try {
            if (playerManager != null) {
                playerManager.play();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Plays the track at the specified index in the current playlist*/
    public void play(int position) {
        Log.i(TAG, "play, position: " + position);
        try {
            if (playerManager != null) {
                playerManager.playByPosition(position);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     *Plays the audio track at the specified index in the playlist based on the specified playback progress.
     */
    public void play(int position, int offsetTime) {
        Log.i(TAG, "play, position: " + position + ", offsetTime: " + offsetTime);
        try {
            if (playerManager != null) {
                playerManager.playByPositionAndOffsetTime(position, offsetTime);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**Plays the tracks in the specified playlist based on the specified playback mode and start audio track.*/
    public void playList(List<HwAudioPlayItem> dataList, int position, int playMode) {
        Log.i(TAG, "playList");
        try {
            if (playerManager != null) {
                playerManager.playList(dataList, position, playMode);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Plays the next audio track in the current playlist.
     */
    public void playNext() {
        Log.i(TAG, "playNext");
        try {
            if (playerManager != null) {
                playerManager.playNext();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Plays the previous audio track.
     */
    public void playPre() {
        Log.i(TAG, "playPre");
        try {
            if (playerManager != null) {
                playerManager.playPre();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Adjusts the playback progress.
     */
    public void seekTo(int pos) {
        Log.i(TAG, "seekTo, pos: " + pos);
        try {
            if (playerManager != null) {
                playerManager.seekTo(pos);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Sets the audio playback mode.
     */
    public void setPlayMode(int playMode) {
        Log.i(TAG, "setPlayMode");
        try {
            if (playerManager != null) {
                playerManager.setPlayMode(playMode);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
    *Sets the playback speed.*/
    public void setPlaySpeed(float speed) {
        Log.i(TAG, "setPlaySpeed");
        try {
            if (playerManager != null) {
                playerManager.setPlaySpeed(speed);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }


    /**
    *Sets the volume, range 0 ~ 100, passed on scaled to 0.0 ~ 1.0. */
    public void setVolume(int volume) {
        Log.i(TAG, "setVolume");
        try {
            if (playerManager != null) {
                playerManager.setVolume(volume / 100.0f);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }

    /**
     * Stops the current playing track.
     */
    public void stop() {
        Log.i(TAG, "stop");
        try {
            if (playerManager != null) {
                playerManager.stop();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException");
        }
    }
}

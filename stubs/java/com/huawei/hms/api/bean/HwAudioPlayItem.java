// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): one playable track
// (local file or online URL), Parcelable as the queue manager sends it through a Parcel.
package com.huawei.hms.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HwAudioPlayItem implements Parcelable {
    private String audioId;
    private String audioTitle;
    private String filePath;
    private String onlinePath;
    private int online;

    public HwAudioPlayItem() {
    }

    protected HwAudioPlayItem(Parcel in) {
        // Only these five fields travel through the Parcel here, while the Kit's item also carries
        // more, such as singer and duration.
        audioId = in.readString();
        audioTitle = in.readString();
        filePath = in.readString();
        onlinePath = in.readString();
        online = in.readInt();
    }

    public static final Creator<HwAudioPlayItem> CREATOR = new Creator<HwAudioPlayItem>() {
        @Override
        public HwAudioPlayItem createFromParcel(Parcel in) {
            return new HwAudioPlayItem(in);
        }

        @Override
        public HwAudioPlayItem[] newArray(int size) {
            return new HwAudioPlayItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioId);
        dest.writeString(audioTitle);
        dest.writeString(filePath);
        dest.writeString(onlinePath);
        dest.writeInt(online);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}

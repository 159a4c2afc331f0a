// Stand-in for HUAWEI HMS Audio Kit (com.huawei.hms:audiokit-player, not served here): a sound effect,
// Parcelable as the effect manager sends it through a Parcel.
package com.huawei.hms.audiokit.soundeffect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HwAudioEffectItem implements Parcelable {
    private String name;

    public HwAudioEffectItem() {
    }

    protected HwAudioEffectItem(Parcel in) {
        name = in.readString();
    }

    public static final Creator<HwAudioEffectItem> CREATOR = new Creator<HwAudioEffectItem>() {
        @Override
        public HwAudioEffectItem createFromParcel(Parcel in) {
            return new HwAudioEffectItem(in);
        }

        @Override
        public HwAudioEffectItem[] newArray(int size) {
            return new HwAudioEffectItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Stand-in for the ImagePicker library (com.nguyenhoanglam:imagepicker is not served): the options
 * a caller hands to ImagePickerActivity or CameraActivty as the "ImagePickerConfig" extra. Colours
 * are "#RRGGBB" strings.
 */
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Config implements Parcelable {

    public String toolbarColor;
    public String statusBarColor;
    public String toolbarTextColor;
    public String toolbarIconColor;
    public String progressBarColor;
    public String backgroundColor;
    /** Start CameraActivty instead of the picker. */
    public boolean cameraOnly;
    public boolean multipleMode;
    public boolean folderMode;
    public boolean showCamera;
    public int maxSize = Integer.MAX_VALUE;
    public String doneTitle;
    public String folderTitle;
    public String imageTitle;
    public String limitMessage;
    public SavePath savePath = SavePath.DEFAULT;
    public boolean alwaysShowDoneButton;
    public boolean keepScreenOn;
    public int requestCode;
    public ArrayList<Image> selectedImages = new ArrayList<>();

    public Config() {
    }

    protected Config(Parcel in) {
        toolbarColor = in.readString();
        statusBarColor = in.readString();
        toolbarTextColor = in.readString();
        toolbarIconColor = in.readString();
        progressBarColor = in.readString();
        backgroundColor = in.readString();
        boolean[] flags = new boolean[6];
        in.readBooleanArray(flags);
        cameraOnly = flags[0];
        multipleMode = flags[1];
        folderMode = flags[2];
        showCamera = flags[3];
        alwaysShowDoneButton = flags[4];
        keepScreenOn = flags[5];
        maxSize = in.readInt();
        doneTitle = in.readString();
        folderTitle = in.readString();
        imageTitle = in.readString();
        limitMessage = in.readString();
        savePath = in.readParcelable(SavePath.class.getClassLoader());
        requestCode = in.readInt();
        selectedImages = in.createTypedArrayList(Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toolbarColor);
        dest.writeString(statusBarColor);
        dest.writeString(toolbarTextColor);
        dest.writeString(toolbarIconColor);
        dest.writeString(progressBarColor);
        dest.writeString(backgroundColor);
        dest.writeBooleanArray(new boolean[]{cameraOnly, multipleMode, folderMode, showCamera,
                alwaysShowDoneButton, keepScreenOn});
        dest.writeInt(maxSize);
        dest.writeString(doneTitle);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(limitMessage);
        dest.writeParcelable(savePath, flags);
        dest.writeInt(requestCode);
        dest.writeTypedList(selectedImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}

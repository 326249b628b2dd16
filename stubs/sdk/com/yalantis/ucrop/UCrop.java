/*
 * Stand-in for uCrop (com.yalantis:ucrop: the one build a registry serves is made on the old support library):
 * of(source, destination).start(activity) opens UCropActivity for request 69; getOutput reads the Uri of the
 * cropped image from the crop screen's result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_SOURCE = "ucrop.source";
    public static final String EXTRA_OUTPUT = "ucrop.output";

    public final Uri source;
    public final Uri destination;

    public UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}

/*
 * Wraps a notification list response: Gson fills data from the data key, the message field from
 * msg and the status flag from sucess. The Companion instance holds no state and has no members
 * beyond its constructors.
 */
package com.prilefen.marketplace.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationModel implements Serializable {

    public static final NotificationModel.Companion Companion = new NotificationModel.Companion((DefaultConstructorMarker) null);
    /**
     * Fixes the Java serialization version so that serialized instances still load after
     * compatible class edits. Changing this number makes older serialized forms fail to read.
     */
    public static final long serialVersionUID = 8440976975790465367L;
    @SerializedName("data")
    public List<NotificationDatum> data;
    @SerializedName("msg")
    public String messgage;
    @SerializedName("sucess")
    public Boolean sucess;

    public final List<NotificationDatum> getData() {
        return this.data;
    }

    public final void setData(List<NotificationDatum> data) {
        this.data = data;
    }

    public final String getMessgage() {
        return this.messgage;
    }

    public final void setMessgage(String messgage) {
        this.messgage = messgage;
    }

    public final Boolean getSucess() {
        return this.sucess;
    }

    public final void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

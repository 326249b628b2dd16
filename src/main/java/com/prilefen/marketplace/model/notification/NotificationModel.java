package com.prilefen.marketplace.model.notification;

import d.m.c.c0.b;

import java.io.Serializable;
import java.util.List;

import z.r.c.f;

public final class NotificationModel implements Serializable {

    public static final NotificationModel.Companion Companion = new NotificationModel.Companion((f) null);
    public static final long serialVersionUID = 8440976975790465367L;
    @b("data")
    public List<NotificationDatum> data;
    @b("msg")
    public String messgage;
    @b("sucess")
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

        public Companion(f marker) {
            this();
        }
    }
}

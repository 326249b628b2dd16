package app.api.mapper;

import d.m.c.r;

import x.a.a0.n;

public class StatusResultMapper implements n {

    @Override
    public Object apply(Object value) throws Exception {
        r object = (r) value;
        if (!object.x("success").c() || !object.x("status").u().equals("00")) {
            throw new Error(object.x("message").u());
        }
        return object;
    }

    public StatusResultMapper(ApiMarker marker) {}

}

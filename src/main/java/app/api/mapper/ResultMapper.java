package app.api.mapper;

import d.m.c.r;

import x.a.a0.n;

public class ResultMapper implements n {


    @Override
    public Object apply(Object value) throws Exception {
        r object = (r) value;
        if (!object.x("success").c()) {
            throw new Error(object.x("message").u());
        }
        return object;
    }

    public ResultMapper(ApiMarker marker) {}

}

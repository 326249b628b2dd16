package app.ui2;

import android.os.Bundle;
import android.view.View;

import d.o.a.k;

import java.util.List;

import w.b.k.i;

public class ValidationActivity extends i implements View.OnClickListener, k.c {

    public k presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new k(this);
        k.a(this, "validationListener");
        presenter.j = this;
    }

    @Override
    public void onClick(View v) {
        presenter.f();
    }

    @Override
    public void x(List<d.o.a.i> errorList) {
    }

    @Override
    public void K() {
    }
}

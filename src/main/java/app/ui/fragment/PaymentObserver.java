package app.ui.fragment;

import d.m.c.r;

import w.m.a.a;
import w.m.a.j;

import app.common.core.util.CommonUtils;
import app.resources3.Strings;
import app.resources3.ViewIds;

import java.util.Objects;

public class PaymentObserver extends x.a.d0.c {

    public final CartFragment fragment;

    public PaymentObserver(final CartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNext(final Object _response) {
        r response = (r) _response;
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.confirm));
        j fragmentManager = (j) fragment.getFragmentManager();
        Objects.requireNonNull(fragmentManager);
        a transaction = new a(fragmentManager);
        transaction.k(ViewIds.frame_layout, new ResultFragment(true, fragment.getResources().getString(Strings.success), CommonUtils.stringOrDefault(response.x("message"), ""), response), "FRAG_SDK");
        transaction.d();

    }

    @Override
    public void onError(final Throwable $error) {
        r response = new r();
        response.a.put("success", response.w(Boolean.FALSE));
        response.a.put("message", response.w($error.getMessage()));
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.confirm));
        j fragmentManager = (j) fragment.getFragmentManager();
        Objects.requireNonNull(fragmentManager);
        a transaction = new a(fragmentManager);
        transaction.h(ViewIds.frame_layout, new ResultFragment(false, fragment.getResources().getString(Strings.failed), $error.getMessage(), response), "FRAG_SDK", 1);
        // Adds the transaction to the back stack
        if (!transaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.h = true;
        transaction.j_3 = "FRAGELOGIN";
        transaction.d();
    }

    @Override
    public void onComplete() {
        fragment.submitView.setEnabled(true);
    }
}

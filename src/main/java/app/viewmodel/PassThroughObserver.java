package app.viewmodel;

public final class PassThroughObserver extends x.a.d0.d_2 {
    public final RegistrationViewModel viewModel;

    public PassThroughObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void e(Object t) {
        d.m.c.r properties = (d.m.c.r) t;
        w.p.o<Object> registrationLiveData = viewModel.registrationLiveData;
        if (registrationLiveData != null) {
            registrationLiveData.i(properties);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored here
    }
}

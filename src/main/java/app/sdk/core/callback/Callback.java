package app.sdk.core.callback;

/** Action run when the user closes an alert (CommonUtils.showAlertDialog). */
public interface Callback {
    void call();
}

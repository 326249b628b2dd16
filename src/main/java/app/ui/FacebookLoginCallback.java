/*
 * Passes the Facebook SDK's login outcome to the fragment's RegistrationViewModel. A success sends
 * the access token to socialLogin with the facebook login path, while cancel and error are posted
 * as errors for the login screen's observers. Every callback does nothing when the fragment has no
 * viewModel.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.prilefen.marketplace.R;

import app.viewmodel.RegistrationViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginFragment fragment;

    public FacebookLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult result) {
        String token = null;
        AccessToken accessToken = result == null ? null : result.getAccessToken();
        RegistrationViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // A missing result, a missing access token or a null token field all send an empty
            // token rather than null.
            if (accessToken == null || accessToken.getToken() == null) {
                token = "";
            }else{
                token=accessToken.getToken();
            }
            Intrinsics.checkNotNullParameter(token, "token");
            RegistrationViewModel.socialLogin(viewModel, token, "user/login/facebook/",null,4);
        }
    }

    @Override
    public void onCancel() {
        RegistrationViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // A cancel still reaches observers as an error, carrying an empty message.
            viewModel.postError(new Throwable(""));
        }
    }

    @Override
    public void onError(FacebookException error) {
        RegistrationViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            String message = error == null ? null : error.getMessage();
            if (message == null) {
                // Falls back to the task-failed string when the exception or its message is null.
                message = this.fragment.getString(R.string.task_completion_failed_msg);
            }

            viewModel.postError(new Throwable(message));
        }
    }
}

/*
 * Handles the Retrofit reply to a merchant-pay request from MerchantPayactivity. A 400 reply has
 * its error body parsed into Defaults and, when that gives a non-null result, shows an alert
 * titled "Merchant Pay" with an Ok button. An IOException while reading that body is only printed.
 * Any transport failure shows a short "Error has Occurred" toast.
 */
package app.ui.ids;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norrira.cellpay_sdk.MerchantPayactivity;

import app.model.Defaults;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AlertDialog;

public class MerchantCallback implements Callback<Defaults> {

    public final MerchantPayactivity activity;
    /**
     * The caller's list is kept by reference, as given.
     */
    public final List items;

    public MerchantCallback(MerchantPayactivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onResponse(Call<Defaults> call, Response<Defaults> response) {
        if (response.isSuccessful()) {
            Defaults responseModel = response.body();
            throw new NullPointerException();

        } else if (response.code() == 400) {
            try {
                Defaults responseModel = new Gson().fromJson(
                        response.errorBody().string(), Defaults.class);
                AlertDialog.Builder signInUp = new AlertDialog.Builder(activity);
                AlertDialog alertInfo = null;
                // Only this null check uses the parsed model; the dialog message stays empty.
                if (responseModel == null) {
                    return;
                }
                // Message, title and positive button of the dialog
                signInUp.setMessage("");
                signInUp.setTitle("Merchant Pay");
                signInUp.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertInfo = signInUp.create();
                alertInfo.show();
            } catch (IOException ioException) {
                ioException.printStackTrace();

            }
        }

    }


    @Override
    public void onFailure(Call<Defaults> call, Throwable throwable) {
        // The same toast appears for every failure type, including a lost connection, and is built
        // from the application context.
        Toast.makeText(activity.getApplicationContext(), "Error has Occurred", Toast.LENGTH_SHORT).show();

    }
}

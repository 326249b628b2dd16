/*
 * Stand-in for the Prabhu Pay wallet SDK's result screen (billing; no registry serves the SDK):
 * shows the title and message of a finished request.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

public class ResultFragment extends Fragment {

    public boolean success;
    public String title;
    public String message;
    public JsonObject response;

    public ResultFragment() {
    }

    public ResultFragment(boolean success, String title, String message, JsonObject response) {
        this.success = success;
        this.title = title;
        this.message = message;
        this.response = response;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(title + "\n" + (message != null ? message : ""));
        return view;
    }
}

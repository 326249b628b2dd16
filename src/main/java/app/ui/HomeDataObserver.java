/*
 * Fills the home fragment's section list from a HomeModel emission, or shows an error view for
 * anything else. The first HomeModel creates the HomeSectionAdapter and attaches it with a
 * vertical LinearLayoutManager. Later ones swap the adapter's sections list on a posted Handler
 * task. Throwables go to ErrorViewHelper.showException and other values to showError, and every
 * path ends by hiding the loading indicator.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeSectionAdapter;
import app.cart.dialog.ErrorViewHelper;

import com.prilefen.marketplace.model.home.Datum;
import com.prilefen.marketplace.model.home.HomeModel;

import java.util.List;

public final class HomeDataObserver implements Observer<Object> {

    public final HomeFragment homeFragment;

    public HomeDataObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged(final Object t) {

        if (t instanceof HomeModel) {
            if (homeFragment.homeAdapter == null) {
                Context context = homeFragment.getContext();
                assert context != null;
                // The adapter is kept on the fragment even when homeRecycler is null, so every
                // later emission takes the update branch instead.
                homeFragment.homeAdapter = new HomeSectionAdapter(context, ((HomeModel) t).getData());
                if (homeFragment.homeRecycler != null) {
                    assert homeFragment.getContext() != null;
                    homeFragment.homeRecycler.setLayoutManager(new LinearLayoutManager(
                            homeFragment.getContext(), RecyclerView.VERTICAL, false));
                    homeFragment.homeRecycler.setAdapter(homeFragment.homeAdapter);
                }
            } else {
                // new Handler() binds to the calling thread's Looper; LiveData delivers onChanged
                // on the main thread, so the update runs there on a later loop pass.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the field may have changed between posting and
                        // running.
                        if (homeFragment.homeAdapter == null) return;
                        assert t != null;
                        List<Datum> d = ((HomeModel) t).getData();
                        assert d != null;
                        // The whole list is replaced and notifyDataSetChanged rebinds every row;
                        // no diff is computed.
                        homeFragment.homeAdapter.sections = d;
                        homeFragment.homeAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else if (t instanceof Throwable) {
            if (homeFragment.layoutHelper != null) {
                // The last argument marks which arguments fall back to their defaults
                ErrorViewHelper.showException(homeFragment.layoutHelper, (Throwable) t, 0, 2);
            }
        } else {
            if (homeFragment.layoutHelper != null) {
                ErrorViewHelper.showError(homeFragment.layoutHelper, null, 0, 3);
            }
        }
        // Runs after every branch, errors included, so the indicator is switched off whatever the
        // response.
        homeFragment.showLoading(false);
    }
}

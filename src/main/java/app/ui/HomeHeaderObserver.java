/*
 * Drives the home header list from HomeHeaderModel emissions. A model with a non-null, non-empty
 * data list first hides the error layout. On the first call it then creates and attaches a
 * HomeHeaderAdapter with a vertical layout. On later calls a posted Handler task hands the new
 * model to the existing adapter and refreshes it. A Throwable or any other value hides the header
 * recycler.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeHeaderAdapter;

import com.prilefen.marketplace.model.homeheader.HomeHeaderModel;

public final class HomeHeaderObserver implements Observer<Object> {

    public final HomeFragment homeFragment;

    public HomeHeaderObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged(final Object t) {
        if (t instanceof HomeHeaderModel) {
            // A model whose data is null or empty falls through without touching any view, so
            // headers already shown stay as they were.
            if (((HomeHeaderModel) t).getData() != null && ((HomeHeaderModel) t).getData().size() > 0) {
                // Clears any error view left by an earlier failed load before the headers appear.
                if (homeFragment.layoutHelper != null) homeFragment.layoutHelper.hide();

                if (homeFragment.headerAdapter == null) {
                    Context context = homeFragment.getContext();
                    assert context != null;
                    homeFragment.headerAdapter = new HomeHeaderAdapter(context, (HomeHeaderModel) t);

                    if (homeFragment.headersRecycler != null) {
                        // Made visible here because both error branches set it to GONE.
                        homeFragment.headersRecycler.setVisibility(View.VISIBLE);
                        assert homeFragment.getContext() != null;
                        homeFragment.headersRecycler.setLayoutManager(
                                new LinearLayoutManager(homeFragment.getContext(), RecyclerView.VERTICAL,
                                        false));
                        homeFragment.headersRecycler.setAdapter(homeFragment.headerAdapter);
                    }

                } else {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (homeFragment.headerAdapter == null) return;
                            assert t != null;
                            // The adapter gets the full model, not just its data list, and
                            // notifyDataSetChanged then rebinds all rows.
                            homeFragment.headerAdapter.setHeaderModel((HomeHeaderModel) t);
                            homeFragment.headerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } else if (t instanceof Throwable) {
            // The early return skips the visibility change while the recycler is null.
            if (homeFragment.headersRecycler == null) return;
            homeFragment.headersRecycler.setVisibility(View.GONE);
        } else {
            if (homeFragment.headersRecycler == null) return;
            homeFragment.headersRecycler.setVisibility(View.GONE);
        }
    }
}

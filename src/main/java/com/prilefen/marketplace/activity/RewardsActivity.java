/*
 * Shows a rewards screen with a total amount, two small lists (status and type) and a reward list,
 * each filled from a ProfileViewModel. onCreate binds the views, wraps the data container in a
 * shimmer loader and an error view, subscribes two lifecycle-bound observers to the view model's
 * LiveData, and only then asks the view model to load status and rewards. The static helpers take
 * the activity explicitly and fill its adapters: the first non-empty result creates an adapter and
 * attaches it, and later results swap the data into that adapter and rebind. Selecting a position
 * asks the view model to reload rewards for that position.
 */
package com.prilefen.marketplace.activity;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RewardAdapter;
import app.adapter.RewardStatusAdapter;
import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ItemActionCallback;
import app.cart.dialog.ShimmerHelper;
import app.checkout.payment.RewardsCloseListener;
import app.checkout.payment.RewardsListObserver;
import app.checkout.payment.RewardsStatusObserver;
import app.viewmodel.ProfileViewModel;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.reward.RewardModel;
import com.prilefen.marketplace.model.rewardstatus.Data;
import com.prilefen.marketplace.model.rewardstatus.RewardStatusModel;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsActivity extends AppCompatActivity implements ItemActionCallback {
    public RecyclerView rvRewards;
    public Toolbar toolbar;
    public TextView totalEarnText;
    public ShimmerLayout shimmerLayout;
    public LinearLayout dataView;
    public RelativeLayout errorView;
    public RecyclerView rvRewardStatus, rvRewardType;
    public LinearLayout typeContainer, statusContainer;
    /**
     * Both adapters use the same class, one for status entries and one for type entries; each
     * stays null until its list first arrives non-empty.
     */
    public RewardStatusAdapter statusAdapter, typeAdapter;
    public RewardAdapter rewardAdapter;

    /**
     * Obtained through ViewModelProviders scoped to this activity, so the same instance survives
     * configuration changes and is the only source of data here.
     */
    public ProfileViewModel viewModel;

    /**
     * Created in onCreate; read by other classes through getSkeletonLoader, which requires
     * onCreate to have run first.
     */
    public ShimmerHelper skeletonLoader;
    public ErrorViewHelper errorViewHelper;

    public RewardModel rewardModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reward);

        ProfileViewModel vm = ViewModelProviders.of(this).get(ProfileViewModel.class);
        this.viewModel = vm;

        // Falls back to 0 when the extra is absent, and the value is shown as a plain integer
        // string, so 150 appears as "150".
        final int totalAmount = this.getIntent().getIntExtra("totalGCashAmount", 0);

        this.toolbar = findViewById(R.id.toolbar_default);
        this.rvRewards = findViewById(R.id.rv_rewards);
        this.totalEarnText = findViewById(R.id.txt_totalReferEarn);
        this.shimmerLayout = this.findViewById(R.id.shimmer_rewards);
        View ll = this.findViewById(R.id.container_reward_data);
        // Throws immediately, with a message naming the lookup, if the layout lacks this view, so
        // a wrong layout fails here rather than at first use.
        Intrinsics.checkNotNullExpressionValue(ll, "findViewById(R.id.container_reward_data)");
        this.dataView = (LinearLayout) ll;

        View rl = this.findViewById(R.id.container_error_layout);
        Intrinsics.checkNotNullExpressionValue(rl, "findViewById(R.id.container_error_layout)");
        this.errorView = (RelativeLayout) rl;
        View ns = this.findViewById(R.id.rv_rewardstatus_status);
        Intrinsics.checkNotNullExpressionValue(ns, "findViewById(R.id.rv_rewardstatus_status)");
        this.rvRewardStatus = (RecyclerView) ns;

        View ntt = this.findViewById(R.id.rv_rewardstatus_type);
        Intrinsics.checkNotNullExpressionValue(ntt, "findViewById(R.id.rv_rewardstatus_type)");
        this.rvRewardType = (RecyclerView) ntt;

        View lltt = this.findViewById(R.id.container_rewardstatus_type);
        Intrinsics.checkNotNullExpressionValue(lltt, "findViewById(R.id.container_rewardstatus_type)");
        this.typeContainer = (LinearLayout) lltt;

        // No null check on this lookup; a missing view leaves the field null, and
        // updateStatusAndType guards this field against null.
        this.statusContainer = (LinearLayout) this.findViewById(R.id.container_rewardstatus_status);

        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle("Rewards");
        }

        TextView textView = this.totalEarnText;
        if (textView != null) {
            textView.setText(String.valueOf(totalAmount));
        }

        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.setNavigationOnClickListener(new RewardsCloseListener(this));
        }


        /**
         * shimmer loading
         */
        ShimmerLayout shimmerLayout = this.shimmerLayout;
        // Unlike the toolbar and text view, the shimmer view is mandatory: a missing one throws
        // here.
        Intrinsics.checkNotNull(shimmerLayout);

        LinearLayout detailLayout = this.dataView;
        // Each throw names the field it guards, which is what appears in the exception message.
        if (detailLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataView");
            throw null;
        }
        Intrinsics.checkNotNull(detailLayout);

        // The loader gets both the shimmer view and the data container so it can work with them
        // together while content loads.
        ShimmerHelper skeletonLoader = new ShimmerHelper(this, shimmerLayout, detailLayout);
        this.skeletonLoader = skeletonLoader;


        /**
         * error view layout
         */

        RelativeLayout errorLayout = this.errorView;
        if (errorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        Intrinsics.checkNotNull(errorLayout);

        LinearLayout detailLayout2 = this.dataView;
        if (detailLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataView");
            throw null;
        }
        Intrinsics.checkNotNull(detailLayout2);
        // The error helper shares the same data container as the shimmer loader.
        ErrorViewHelper errorViewHelper = new ErrorViewHelper(this, errorLayout, detailLayout2, true);
        this.errorViewHelper = errorViewHelper;

        ProfileViewModel profileViewModel;

        profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            // Observers are registered with this activity as lifecycle owner, so they receive
            // values only while it is active and are removed when it is destroyed.
            LiveData rewardStatus = profileViewModel.getRewardStatus();
            Intrinsics.checkNotNull(rewardStatus);
            rewardStatus.observe(this, new RewardsStatusObserver<>(this));
        }

        ProfileViewModel rewardsViewModel = this.viewModel;
        if (rewardsViewModel != null) {
            LiveData rewardData = rewardsViewModel.getRewardData();
            Intrinsics.checkNotNull(rewardData);
            rewardData.observe(this, new RewardsListObserver(this));
        }

        profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            Boolean flag = true;
            // Loading is started only after both observers are registered.
            profileViewModel.loadRewardStatus(flag);
        }

        profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            // The last argument picks which arguments fall back to defaults; here the position is
            // left to its default while the Boolean is passed as true.
            ProfileViewModel.loadRewards$default(profileViewModel, Boolean.TRUE, (Integer) null, 2);
        }

    }


    /**
     * Throws an uninitialized-property exception instead of returning null when called before
     * onCreate has built the loader.
     */
    public static final ShimmerHelper getSkeletonLoader(RewardsActivity activity) {
        ShimmerHelper skeletonLoader = activity.skeletonLoader;
        if (skeletonLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skeletonLoader");
            throw null;
        } else {
            return skeletonLoader;
        }
    }

    /**
     * Counts the status and type lists, treating a null model, null data or null list as size 0,
     * then handles each list on its own: size 0 hides its container, otherwise the adapter is
     * created or refreshed. Example: status of 3 entries and type null gives 3 status rows and a
     * GONE type container.
     */
    public static final void updateStatusAndType(RewardsActivity activity, RewardStatusModel model) {
        int statusSize = 0;
        int typeSize = 0;

        if (model != null && model.getData() != null) {
            Data data = model.getData();

            if (data.getStatus() != null) {
                Data data2 = model.getData();

                statusSize = data2.getStatus().size();
            }
        }
        if (model != null && model.getData() != null) {
            Data data = model.getData();

            if (data.getType() != null) {
                Data data2 = model.getData();

                typeSize = data2.getType().size();
            }
        }
        if (statusSize == 0) {
            LinearLayout statusContainer = activity.statusContainer;
            // A missing status container is silently skipped, whereas a missing type container
            // below throws.
            if (statusContainer != null)
                statusContainer.setVisibility(View.GONE);
        } else {
            RewardStatusAdapter statusAdapter = activity.statusAdapter;
            if (statusAdapter == null) {

                List rewardStatusList;
                if (model != null) {


                    Data data = model.getData();

                    rewardStatusList = (List) data.getStatus();
                } else {
                    rewardStatusList = (List) (new ArrayList());
                }

                // First non-empty result: the adapter is built and kept on the activity so later
                // calls take the refresh branch instead of re-attaching.
                activity.statusAdapter = new RewardStatusAdapter(activity, rewardStatusList);
                RecyclerView statusRecyclerView = activity.rvRewardStatus;
                if (statusRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvRewardStatus");
                    throw null;
                }

                Intrinsics.checkNotNull(activity.getApplicationContext());
                // Orientation 1 is vertical and the list is not reversed.
                statusRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                statusRecyclerView.setAdapter(activity.statusAdapter);
            } else {


                List rewardStatusList;
                if (model != null) {


                    Data data = model.getData();

                    rewardStatusList = (List) data.getStatus();
                } else {
                    rewardStatusList = (List) (new ArrayList());
                }

                // Later results replace the adapter's list reference and trigger a full rebind,
                // not item-level change events.
                statusAdapter.rewardStatusList = rewardStatusList; statusAdapter.notifyDataSetChanged();
            }
        }


        if (typeSize == 0) {
            LinearLayout typeContainer = activity.typeContainer;
            // The exception message names "containerRewardType", not the field name typeContainer.
            if (typeContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("containerRewardType");
                throw null;
            }

            typeContainer.setVisibility(View.GONE);
        } else {
            RewardStatusAdapter typeAdapter = activity.typeAdapter;
            if (typeAdapter == null) {

                List rewardStatusList;
                if (model != null) {


                    Data data = model.getData();

                    rewardStatusList = (List) data.getType();
                } else {
                    rewardStatusList = (List) (new ArrayList());
                }

                // The type list reuses the status adapter class, so both lists render entries the
                // same way.
                activity.typeAdapter = new RewardStatusAdapter(activity, rewardStatusList);
                RecyclerView typeRecyclerview = activity.rvRewardType;
                if (typeRecyclerview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvRewardType");
                    throw null;
                }

                Intrinsics.checkNotNull(activity.getApplicationContext());
                typeRecyclerview.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                typeRecyclerview.setAdapter(activity.typeAdapter);
            } else {


                List rewardStatusList;
                if (model != null) {


                    Data data = model.getData();

                    rewardStatusList = (List) data.getType();
                } else {
                    rewardStatusList = (List) (new ArrayList());
                }

                typeAdapter.rewardStatusList = rewardStatusList; typeAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * A reward list of one or more entries fills the reward RecyclerView; a null model, null data,
     * null list or an empty list (size 0) instead shows the error view with a message and reward
     * icon.
     */
    public static final void updateRewards(RewardsActivity activity, RewardModel model) {
        int size = 0;
        if (model != null && model.getData() != null) {
            com.prilefen.marketplace.model.reward.Data data = model.getData();

            if (data.getRewardLists() != null) {
                com.prilefen.marketplace.model.reward.Data data2 = model.getData();

                size = data2.getRewardLists().size();
            }
        }
        if (size > 0) {
            RewardAdapter rewardAdapter = activity.rewardAdapter;
            if (rewardAdapter == null) {
                // The adapter receives the whole model rather than just the list, and this
                // activity as its ItemActionCallback so it can call onPositionSelected and
                // onItemAction.
                activity.rewardAdapter = new RewardAdapter(activity, model, (ItemActionCallback) activity);
                RecyclerView recyclerView = activity.rvRewards;
                // If rvRewards is null the adapter is still stored, so later calls only update it
                // and it is never attached to a view.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    recyclerView.setAdapter(activity.rewardAdapter);
                }
            } else {
                // Refresh swaps the full model into the existing adapter and rebinds every row.
                rewardAdapter.rewardModel = model; rewardAdapter.notifyDataSetChanged();
            }
        } else {
            ErrorViewHelper errorViewHelper = activity.errorViewHelper;
            // Requires onCreate to have built the error helper; otherwise throws naming the field.
            if (errorViewHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                throw null;
            }

            errorViewHelper.showError("No Rewards availble.", R.drawable.ic_reward);
        }

    }

    @Override
    public void onPositionSelected(int position) {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            ProfileViewModel.loadRewards$default(profileViewModel, (Boolean) null, position, 1);
        }

    }

    @Override
    public void onItemAction(Object model, int position, View view) {
        Intrinsics.checkNotNullParameter(model, "model");
    }
}

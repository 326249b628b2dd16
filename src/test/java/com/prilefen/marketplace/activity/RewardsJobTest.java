/*
 * Checks Sita's reward points in two places: the profile tab's count, and the rewards screen's
 * total, history and summary lists. Both come from the server, so each is waited for before the
 * counts are compared.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sita's reward points from the profile tab: the verified total, the history and the counts by status and type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the counts by status and type leave the history no room on a smaller screen
public class RewardsJobTest extends JobTest {
    @Test
    public void profileShowsThePointsAndTheRewardsPageTheirHistory() {
        signIn("sita@example.com", "sita1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.<BottomNavigationView>findViewById(R.id.dashboard_bottom_navigation).setSelectedItemId(4);
        TextView points = dashboard.findViewById(R.id.tv_profile_reward);
        // The tab shows 300 only after the server's answer arrives, so the text is polled before
        // the rewards screen is opened.
        waitFor(() -> points.getText().toString().equals("300"), "the verified points (200 + 100)");
        dashboard.findViewById(R.id.container_profile_reward).performClick();
        RewardsActivity rewards = next(dashboard, RewardsActivity.class);
        waitFor(() -> text(rewards, "Referral: Hari joined"), "the points history, newest first");
        show(rewards);
        assertEquals("300", rewards.totalEarnText.getText().toString());
        // The adapter has one more row than the history, for the footer: 3 + 1 = 4.
        assertEquals("three entries and the list's footer", 4, rewards.rewardAdapter.getItemCount());
        assertNotNull("counts by type", text(rewards, "signup"));
        // The status list has one row each for verified and pending.
        assertEquals("verified and pending", 2, rewards.statusAdapter.getItemCount());
    }
}

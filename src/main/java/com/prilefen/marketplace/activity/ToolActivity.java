/*
 * Shows a placeholder screen whose toolbar title is "Coming Soon." and whose navigation button
 * closes the activity.
 */
package com.prilefen.marketplace.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prilefen.marketplace.R;

public final class ToolActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tool);
        // Both toolbar steps are null-checked, so a layout without toolbar_default still opens,
        // only without title or navigation.
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar_default);
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            currentToolbar.setTitle("Coming Soon.");
        }

        currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            currentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Finishing returns to the previous screen on the back stack.
                    ToolActivity.this.finish();
                }
            });
        }

    }
}

/*
 * Turns this activity's window into a full-width, content-height panel on a transparent
 * background, pinned to the screen bottom without dimming what lies behind. It then gets the
 * activity-scoped ProductDetailViewModel and prints its productId to standard output.
 */
package com.prilefen.marketplace.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.viewmodel.ProductDetailViewModel;

public final class AddtocartVerifciationActivity extends AppCompatActivity {
    public    ProductDetailViewModel viewModel;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        this.getWindow()
                .setLayout( WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT );
        this.getWindow()
                .setBackgroundDrawable( new ColorDrawable( 0 ) );
        // 80 is the value of Gravity.BOTTOM, which anchors the window to the bottom edge.
        params.gravity = 80;
        // Clearing only the dim bit keeps every other window flag as it was.
        params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes( params );

        viewModel = ViewModelProviders.of(this).get(
                ProductDetailViewModel.class );

        String productId = viewModel != null ? viewModel.productId : null;
        System.out.print( productId );
    }
}

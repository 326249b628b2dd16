package app.cart.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5ScratchTest {
    @Test
    public void helpers() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        ProgressDialogHelper p = new ProgressDialogHelper(a, "");
        p.showProgress("Loading x");
        assertTrue(p.progressDialog.isShowing());
        assertEquals("Loading x", p.messageView.getText().toString());
        p.dismissProgress();
        assertFalse(p.progressDialog.isShowing());

        FrameLayout panel = new FrameLayout(a);
        TextView t = new TextView(a); t.setId(R.id.tv_error_text); panel.addView(t);
        ImageView i = new ImageView(a); i.setId(R.id.iv_error_icon); panel.addView(i);
        View content = new View(a);
        ErrorViewHelper h = new ErrorViewHelper(a, panel, content, true, 8);
        ErrorViewHelper.showError$default(h, new java.io.IOException("x"), 0, 2);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(a.getString(R.string.networkproblem_message), t.getText().toString());
        h.hideError();
        assertEquals(View.VISIBLE, content.getVisibility());

        BottomDialog b = new BottomDialog(a);
        b.show();
        assertTrue(b.isShowing());
        app.auth.FilterDialog f = new app.auth.FilterDialog(a, null, null, 2);
        f.showFilters();
        assertTrue(f.isShowing());
        f.et_min_txt = "10"; f.et_max_txt = "100";
        f.et_min.setText("5");
        assertNotNull(f.et_min.getError());
        f.et_min.setText("50");
        assertNull(f.et_min.getError());
    }
}

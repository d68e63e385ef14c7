package app.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.util.AppUtils;
import app.util.StringUtils;

import com.fensavia.circletext.MainActivity;

/**
 * Looks up the start-edge drawer view on click. The interstitial ad is requested only when that
 * view exists.
 */
public class DrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeInView(v);
        DrawerLayout drawer = activity.layoutBinding.drawer;
        // 8388611 is Gravity.START
        View drawerView = drawer.a(8388611);
        if (drawerView != null) {
            drawer.a(drawerView, true);
            activity.showInterstitialAd();
        } else {
            StringBuilder message = StringUtils.newBuilder("No drawer view found with gravity ");
            message.append(DrawerLayout.b(8388611));
            throw new IllegalArgumentException(message.toString());
        }
    }
}

package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.util.AppUtils;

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
        DrawerLayout drawer = activity.layoutBinding.drawerLayout;
        // openDrawer throws IllegalArgumentException when there is no start drawer, so the ad is
        // not requested then.
        drawer.openDrawer(Gravity.START, true);
        activity.showInterstitialAd();
    }
}

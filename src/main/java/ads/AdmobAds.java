/*
 * Sets up an AdMob banner and an interstitial for an activity and offers calls to show and hide
 * them. The constructor runs three steps in order: build and load the banner, build the
 * interstitial and start loading it, then lay the banner over the activity's content. The show and
 * hide calls post their work to a Handler, so game code on any thread can call them while the view
 * changes run on the handler's thread.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import basic.game.core.basicgame.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {

    private AdView mAdView;
    public InterstitialAd mInterstitialAd;

    /**
     * Handler() binds to the Looper of the thread that builds this object. GameActivity builds it
     * in onStart, so posted work runs on the UI thread.
     */
    private Handler handler = new Handler();

    public AdmobAds(Activity parent) {
        // Order matters: bannersetting returns early while mAdView is null, so banner() must run
        // first.
        banner(parent);
        interstitial(parent);
        bannersetting(parent);
    }

    private void banner(Context parent) {

        mAdView = new AdView(parent);

        // ดึง ad id ของ admob ที่อยู่ใน string.xml
        mAdView.setAdUnitId(parent.getString(R.string.admob_banner_id));

        //  set ขนาด แบนเนอร์ ของ admob
        mAdView.setAdSize(AdSize.BANNER);

        // สร้าง request พร้อม test device id
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests sent from devices on this list get test ads instead of live ones.
        // interstitialLoad registers the same list.
        builder.addTestDevice("649C5DA48DFB0B8AF2C20E102B2B53AF");
        builder.addTestDevice("BE0C774CC2D604EA3F0BAC89AA918E9E");
        builder.addTestDevice("4D2FA4FA118BF22042995000B5B57EB2");
        builder.addTestDevice("19AF03E2A795DCD1DFE709C901D32C62");

        // render ads ไปที่ view ที่เตรียมเอาไว้
        mAdView.loadAd(builder.build());
    }

    private void interstitial(Context parent) {

        mInterstitialAd = new InterstitialAd(parent);

        // ใส่ ad id ของ interstitial
        mInterstitialAd.setAdUnitId(parent.getString(R.string.admob_interstitial_id));

        // onAdClosed does nothing, so a shown interstitial is not reloaded here. After one show,
        // the next interstitialshow finds it unloaded and only starts a load. A later call then
        // shows it.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // โหลด ads
        interstitialLoad();
    }

    /**
     * Public, so callers can start a fresh load without showing anything.
     */
    public void interstitialLoad() {
        if (mInterstitialAd != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("649C5DA48DFB0B8AF2C20E102B2B53AF");
            builder.addTestDevice("BE0C774CC2D604EA3F0BAC89AA918E9E");
            builder.addTestDevice("4D2FA4FA118BF22042995000B5B57EB2");
            builder.addTestDevice("19AF03E2A795DCD1DFE709C901D32C62");

            mInterstitialAd.loadAd(builder.build());
        }
    }

    /**
     * Visibility changes touch the view tree, so they are posted to the handler's thread and not
     * run on the caller's thread.
     */
    public void bannershow() {

        // รันผ่าน handler
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void bannerhide() {

        // รันผ่าน handler
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    // GONE, unlike INVISIBLE, leaves the banner taking no space in its layout.
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void interstitialshow() {

        // แสดงถ้าโหลดเสร็จแล้ว ไม่งั้นโหลดใหม่
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    // A call that arrives while the ad is still loading starts another load and
                    // shows nothing.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        interstitialLoad();
                    }
                }
            }
        });
    }

    //------------------ หา layout มาใส่ banner ad
    private void bannersetting(Activity parent) {

        if (mAdView == null) {
            return;
        }

        // สร้าง Relative Layout วาง banner ไว้ด้านล่าง
        RelativeLayout layout = new RelativeLayout(parent);
        // The layout matches the parent, so bottom gravity pins the banner to the bottom edge of
        // the screen.
        layout.setGravity(Gravity.BOTTOM);
        layout.addView(mAdView);

        // addContentView stacks this layout on top of the view set by setContentView. It works
        // here because onCreate has already set GameView as the content before onStart builds the
        // ads.
        parent.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

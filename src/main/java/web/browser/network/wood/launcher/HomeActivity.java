/*
 * Runs the launch screen, which keeps the MainActivity component disabled while it is up, shows a
 * five-second loading overlay and drives an ad waterfall through an AdHost. AdHost calls back into
 * this class's Listener, whose numbered stages decide which network to try next. onCreate builds
 * the first AdMob native request. Whenever an ad unit id comes out empty, the listener is called
 * with the next stage number, so control steps through Facebook native, AppLovin MAX native, a MAX
 * 300x250 view, an AppLovin MREC and finally a static image. The start button shows an
 * interstitial if one is ready and the screen is not paused; otherwise it enables MainActivity,
 * opens it and finishes. The other buttons launch outside intents or the mode screen, three
 * switches write straight into AppSettings, and the lifecycle methods suspend, resume and release
 * AdHost.
 */
package web.browser.network.wood.launcher;

import ads.mediation.AdConfig;
import ads.mediation.AdHost;
import browser.core.core.ads.AdMobAdListener;
import ads.mediation.AdMobNativeLoadedListener;
import browser.core.core.ads.FacebookNativeListener;
import ads.mediation.AppLovinDisplayListener;
import ads.mediation.VideoPlaybackListener;
import browser.core.core.ads.MaxAdViewListener;
import browser.core.core.ads.MaxNativeListener;
import browser.core.core.ads.MrecClickListener;
import browser.core.core.ads.MrecDisplayListener;
import browser.core.core.ads.MrecLoadListener;
import ads.mediation.StringListTypeToken;
import app.browser.core.model.ProxyMode;
import app.network.ActivityComponent;
import app.browser.core.settings.AppSettings;

import protect.strings.decoder.StringDecoder;

import storage.prefs.shared.local.util.AdPreferences;

import com.browser.common.util.CommonUtils;
import lib.common.ui.inject.accessors.SettingsAccessor;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.xnx.browser.proxy.vpn.jampargeu.R;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import web.browser.network.MainActivity;

public class HomeActivity extends AppCompatActivity {

    /**
     * Stage passed to onLoadAd when the first AdMob unit id is empty, so falling back from
     * onCreate enters the waterfall at its Facebook native step.
     */
    public static final int INITIAL_STAGE = 0;

    /**
     * Fetched from the activity component in onCreate; the three switches read their initial state
     * from it and write changes back into it.
     */
    public AppSettings settings;
    public AdHost adManager;
    /**
     * Set true in onPause and false in onResume; the start button reads it so an interstitial is
     * shown only while the screen is in the foreground, and otherwise goes straight to
     * MainActivity.
     */
    public boolean paused = false;

    /**
     * The android.R.id.content frame, used as the parent of the loading overlay so the overlay
     * sits above the whole inflated layout.
     */
    public FrameLayout contentFrame;
    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    /**
     * Full-screen layout built in code that centres progressBar; it is attached to contentFrame
     * only while loading is shown.
     */
    public LinearLayout loadingLayout;
    /**
     * The view AdHost fills with whichever ad or fallback image the waterfall ends on.
     */
    public FrameLayout adContainer;

    /**
     * Showing adds the overlay, dims the root layout to half alpha and makes the window ignore
     * touches; hiding undoes each of these steps in the same order, so both calls must be paired
     * to restore input.
     */
    public final void showLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            // A view that already has a parent throws on addView, so the overlay is detached from
            // any previous parent first.
            ViewGroup parent = (ViewGroup) loadingLayout.getParent();
            if (parent != null) parent.removeAllViews();
            contentFrame.addView(loadingLayout);
            rootLayout.setAlpha(0.5f);
            // Passing the same flag as value and mask changes only that bit and leaves the
            // window's other flags as they are.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        contentFrame.removeView(loadingLayout);
        rootLayout.setAlpha(1.0f);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated views pick it up.
        setTheme(R.style.Theme_AppCompat_DayNight_NoActionBar);
        super.onCreate(savedInstanceState);

        this.settings = ((ActivityComponent) SettingsAccessor.getComponent(this)).settingsProvider.get();

        // MainActivity stays disabled while this screen is up. DONT_KILL_APP keeps the process
        // alive through the change. Every route to MainActivity enables the component again first,
        // because starting a disabled activity with an explicit intent throws
        // ActivityNotFoundException.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, MainActivity.class.getCanonicalName()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        setContentView(R.layout.a_);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        contentFrame = findViewById(android.R.id.content);
        rootLayout = findViewById(R.id.k2);

        // From API 21 on, the inverse large spinner style is used; older versions get the plain
        // large style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLargeInverse);
        } else {
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        }
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        loadingLayout = new LinearLayout(this);
        loadingLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams paramsCenter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsCenter.gravity = Gravity.CENTER;
        // Being clickable, the overlay consumes taps that land on it instead of passing them to
        // the views below.
        loadingLayout.setClickable(true);
        loadingLayout.addView(progressBar, paramsCenter);

        findViewById(R.id.tv).setBackground(ContextCompat.getDrawable(this, R.drawable.d4));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName().equals(StringDecoder.decode(-179161844320082L))) {
            StringDecoder.decode(-179063060072274L);
        } else {
            StringDecoder.decode(-178899851315026L);
        }

        // The overlay is shown at once and hidden 5000 ms later by a main-looper Runnable, whether
        // or not any ad has loaded by then.
        showLoading(true);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        }, 5000);

        adContainer = findViewById(R.id.k8);
        // AdHost gets this activity, the ad container and a Listener. Its contextRef is checked
        // for null before every use below, and each stage handler stores the ad object it creates
        // on adManager so AdHost's own listener classes can reach it.
        adManager = new AdHost(this, adContainer, new AdHost.Listener() {
            @Override
            public void onFinished() {
                // Called when AdHost finishes; this follows the same enable, start, finish order
                // as the start button's fallback branch.
                Context context = HomeActivity.this;
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, MainActivity.class.getCanonicalName()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onResetContainer() {
                adContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                adContainer.setBackgroundResource(0);
                adContainer.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                adContainer.setLayoutParams(layoutParams);
            }

            // Each stage tries the next ad network; an empty ad unit id falls through to the following stage.
            @Override
            public void onLoadAd(int stage) {
                // Stage 0 tries a Facebook native ad. Its unit id comes from a stored rotation
                // list when rotateAdUnits is set, and from a fixed decoded value otherwise.
                if (stage < 1) {
                    if (adManager != null && adManager.contextRef.get() != null) {
                        String adUnitId;
                        if (adManager.rotateAdUnits) {
                            Context context = adManager.contextRef.get();
                            // Each stage reads its rotation list from its own preference key; the
                            // list is kept there as a JSON array of strings.
                            String key = CommonUtils.decodeKey(context, -150389858404178L);
                            // This decoded default remains the id when the stored list is empty.
                            adUnitId = StringDecoder.decode(-192059631109970L);
                            String json = AdPreferences.getString(context, key);
                            ArrayList ids;
                            // An empty stored string gives an empty list rather than being parsed
                            // as JSON.
                            if (json.length() > 0) {
                                ids = (ArrayList) CommonUtils.fromJson(json, new StringListTypeToken().getType());
                            } else {
                                ids = new ArrayList<>();
                            }
                            // Pick a random stored id and drop it from the stored rotation
                            if (ids.size() > 0) {
                                // Math.random is in [0,1), so the index is always below the size.
                                // For example, with three stored ids and a random value of 0.7,
                                // the index is (int)(0.7*3)=2, so the third id is used and then
                                // removed, leaving two. Once a single id remains, it is reused
                                // every time and never removed.
                                double random = Math.random();
                                double size = ids.size();
                                adUnitId = (String) ids.get((int) (random * size));
                                if (ids.size() > 1) {
                                    ids.remove(adUnitId);
                                    AdPreferences.putList(context, key, ids);
                                }
                            }
                        } else {
                            adUnitId = StringDecoder.decode(-150265304352594L);
                        }
                        // An empty id skips this network and re-enters onLoadAd with stage 1, on
                        // the same call stack.
                        if (adUnitId.length() < 1) {
                            AdHost.Listener listener = adManager.listener;
                            if (listener != null) {
                                listener.onLoadAd(1);
                            }
                        } else {
                            // The native ad is kept on adManager.fbNativeAd so
                            // FacebookNativeListener can act on it when the load completes.
                            NativeAd nativeAd = new NativeAd(adManager.contextRef.get(), adUnitId);
                            adManager.fbNativeAd = nativeAd;
                            FacebookNativeListener nativeListener = new FacebookNativeListener(adManager);
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
                        }
                    }
                } else if (stage < 2) {
                    if (adManager != null) {
                        // A short toast is shown each time the waterfall reaches stage 1, before
                        // the id is chosen.
                        Toast.makeText(adManager.contextRef.get(), StringDecoder.decode(-150278189254482L), Toast.LENGTH_SHORT).show();
                        if (adManager.contextRef.get() != null) {
                            String adUnitId;
                            if (adManager.rotateAdUnits) {
                                Context context = adManager.contextRef.get();
                                String key = CommonUtils.decodeKey(context, -150248124483410L);
                                adUnitId = StringDecoder.decode(-192059631109970L);
                                String json = AdPreferences.getString(context, key);
                                ArrayList ids;
                                if (json.length() > 0) {
                                    ids = (ArrayList) CommonUtils.fromJson(json, new StringListTypeToken().getType());
                                } else {
                                    ids = new ArrayList<>();
                                }
                                if (ids.size() > 0) {
                                    double random = Math.random();
                                    double size = ids.size();
                                    adUnitId = (String) ids.get((int) (random * size));
                                    if (ids.size() > 1) {
                                        ids.remove(adUnitId);
                                        AdPreferences.putList(context, key, ids);
                                    }
                                }
                            } else {
                                adUnitId = StringDecoder.decode(-150106390562642L);
                            }
                            if (adUnitId.length() < 1) {
                                AdHost.Listener listener = adManager.listener;
                                if (listener != null) {
                                    listener.onLoadAd(2);
                                }
                            } else {
                                (adManager.maxNativeLoader = new MaxNativeAdLoader(adUnitId, adManager.contextRef.get()))
                                        .setNativeAdListener(new MaxNativeListener(adManager));
                                adManager.maxNativeLoader.loadAd();
                            }
                        }
                    }
                } else if (stage < 3) {
                    if (adManager != null && adManager.contextRef.get() != null) {
                        Context context = adManager.contextRef.get();
                        String key = CommonUtils.decodeKey(context, -150102095595346L);
                        String adUnitId = StringDecoder.decode(-192059631109970L);
                        String json = AdPreferences.getString(context, key);
                        ArrayList ids;
                        if (json.length() > 0) {
                            ids = (ArrayList) CommonUtils.fromJson(json, new StringListTypeToken().getType());
                        } else {
                            ids = new ArrayList<>();
                        }
                        if (ids.size() > 0) {
                            double random = Math.random();
                            double size = ids.size();
                            adUnitId = (String) ids.get((int) (random * size));
                            if (ids.size() > 1) {
                                ids.remove(adUnitId);
                                AdPreferences.putList(context, key, ids);
                            }
                        }
                        if (adUnitId.length() < 1) {
                            AdHost.Listener listener = adManager.listener;
                            if (listener != null) {
                                listener.onLoadAd(3);
                            }
                        } else {
                            (adManager.maxAdView = new MaxAdView(adUnitId, adManager.contextRef.get()))
                                    .setListener(new MaxAdViewListener(adManager));
                            // The MAX view is sized 300x250 dp, converted to pixels for the
                            // current display, and given a white background before loading.
                            int width = AppLovinSdkUtils.dpToPx(adManager.contextRef.get(), 300);
                            int height = AppLovinSdkUtils.dpToPx(adManager.contextRef.get(), 250);
                            adManager.maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                            adManager.maxAdView.setBackgroundColor(adManager.contextRef.get().getResources().getColor(android.R.color.white));
                            adManager.maxAdView.loadAd();
                        }
                    }
                } else if (stage < 4) {
                    if (adManager != null && adManager.contextRef.get() != null) {
                        (adManager.mrecAdView = new AppLovinAdView(AppLovinAdSize.MREC, adManager.contextRef.get()))
                                .setAdLoadListener(new MrecLoadListener(adManager));
                        adManager.mrecAdView.setAdClickListener(new MrecClickListener(adManager));
                        adManager.mrecAdView.setAdDisplayListener(new MrecDisplayListener(adManager));
                        adManager.mrecAdView.loadNextAd();
                    }
                } else if (stage < 5) {
                    // Stage 4 is the last step and needs no network: the container is reset and
                    // filled with a local drawable that matches its full size.
                    onResetContainer();
                    ImageView imageView = new ImageView(HomeActivity.this);
                    imageView.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.i5));
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    adContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    adContainer.addView(imageView);
                }
            }

            // Clicks are accepted but not acted on here.
            @Override
            public void onAdClicked(int stage) {
            }

            @Override
            public void onShowAd(int stage) {
                if (stage < 1) {
                    if (adManager != null) {
                        adManager.loadSplashAd();
                    }
                } else if (stage < 2) {
                    if (adManager != null) {
                        adManager.loadBanner();
                    }
                } else if (stage < 3) {
                    if (adManager != null && adManager.contextRef.get() != null) {
                        (adManager.appLovinInterstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(adManager.contextRef.get()), adManager.contextRef.get()))
                                .setAdDisplayListener(new AppLovinDisplayListener(adManager));
                        adManager.appLovinInterstitial.setAdClickListener(new MrecClickListener(adManager));
                        adManager.appLovinInterstitial.setAdVideoPlaybackListener(new VideoPlaybackListener(adManager));
                        adManager.loadAppLovinInterstitial();
                    }
                }
            }
        });

        // The first request of the waterfall uses the same rotation rule as the stages, with its
        // own preference key. An empty id hands control to onLoadAd with INITIAL_STAGE instead of
        // requesting from AdMob.
        if (adManager.contextRef.get() != null) {
            String adUnitId;
            if (adManager.rotateAdUnits) {
                Context context = adManager.contextRef.get();
                String key = CommonUtils.decodeKey(context, -150441398011730L);
                adUnitId = StringDecoder.decode(-192059631109970L);
                String json = AdPreferences.getString(context, key);
                ArrayList ids;
                if (json.length() > 0) {
                    ids = (ArrayList) CommonUtils.fromJson(json, new StringListTypeToken().getType());
                } else {
                    ids = new ArrayList<>();
                }
                if (ids.size() > 0) {
                    double random = Math.random();
                    double size = ids.size();
                    adUnitId = (String) ids.get((int) (random * size));
                    if (ids.size() > 1) {
                        ids.remove(adUnitId);
                        AdPreferences.putList(context, key, ids);
                    }
                }
            } else {
                adUnitId = StringDecoder.decode(-150376973502290L);
            }
            if (adUnitId.length() < 1) {
                AdHost.Listener listener = adManager.listener;
                if (listener != null) {
                    listener.onLoadAd(INITIAL_STAGE);
                }
            } else {
                // The AdMob loader is built with both a native-ad callback and a general ad
                // listener; loadNativeAd then issues the request.
                adManager.adMobLoader = new AdLoader.Builder(adManager.contextRef.get(), adUnitId)
                        .forNativeAd(new AdMobNativeLoadedListener(adManager)).withAdListener(new AdMobAdListener(adManager)).build();
                adManager.loadNativeAd();
            }
        }
        // The banner refresh is set off before full-screen loading
        // starts.
        if (adManager.contextRef.get() != null) {
            adManager.refreshInterval = 1;
            adManager.autoRefresh = false;
        }
        // Interstitial loading is started even when contextRef holds no context.
        adManager.loadInterstitials();

        // The tint list API exists only from API 21, so older devices keep the button's default
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.jh).setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.z));
        }

        // Start button: it shows an interstitial when one is ready, and otherwise goes straight to
        // MainActivity.
        findViewById(R.id.jh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A counter read from preferences; both branches below derive AdConfig.retryLimit
                // from it.
                int count = AdPreferences.getInt(HomeActivity.this, StringDecoder.decode(-178736642557778L));
                boolean ready = false;
                // Each ad type is checked in order and the first one found ready sets the flag.
                // The AppLovin check only needs both its views to exist, and the rewarded check
                // only needs the ad and a live context.
                if (adManager.startAppAd != null && adManager.startAppAd.isReady()) {
                    ready = true;
                }
                if (!ready) {
                    if (adManager.fbInterstitial != null && adManager.fbInterstitial.isAdLoaded()) {
                        ready = true;
                    }
                }
                if (!ready) {
                    if (adManager.maxInterstitial != null && adManager.maxInterstitial.isReady()) {
                        ready = true;
                    }
                }
                if (!ready) {
                    if (adManager.mrecAdView != null && adManager.appLovinInterstitial != null) {
                        ready = true;
                    }
                }
                if (!ready) {
                    if (adManager.rewardedAd != null && adManager.contextRef.get() != null) {
                        ready = true;
                    }
                }
                // For example, a stored count of 5 gives retryLimit 3 after an interstitial is
                // shown, and 4 when going straight to MainActivity.
                if (ready && !paused) {
                    adManager.showInterstitial(false);
                    AdConfig.retryLimit = count - 2;
                } else {
                    AdConfig.retryLimit = count - 1;
                    // The component is enabled before startActivity; otherwise the explicit intent
                    // would fail while MainActivity is disabled.
                    getPackageManager().setComponentEnabledSetting(new ComponentName(HomeActivity.this, MainActivity.class.getCanonicalName()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    startActivity(new Intent(HomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        });

        findViewById(R.id.ji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ModeActivity on top of this screen without finishing it.
                startActivity(new Intent(HomeActivity.this, ModeActivity.class));
            }
        });

        findViewById(R.id.jj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent's action, data URI and extra keys are decoded at click time.
                // AdConfig.headerValue goes in as a one-element String array, and the app name
                // goes in as a second extra.
                Intent sendIntent = new Intent(StringDecoder.decode(-181124644374354L));
                sendIntent.setData(Uri.parse(StringDecoder.decode(-181034450061138L)));
                sendIntent.putExtra(StringDecoder.decode(-181000090322770L), new String[]{AdConfig.headerValue});
                sendIntent.putExtra(StringDecoder.decode(-181949278095186L), getResources().getString(R.string.app_name));
                // The intent is started only when some activity resolves it, so nothing happens on
                // devices with no handler.
                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(sendIntent);
                }
            }
        });

        findViewById(R.id.jk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first intent appends the package name to one decoded URI prefix. If no
                // activity handles it, a second intent with another prefix is tried, and that
                // second call is not wrapped in a try.
                try {
                    startActivity(new Intent(StringDecoder.decode(-181859083781970L), Uri.parse(StringDecoder.decode(-181708759926610L) + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    startActivity(new Intent(StringDecoder.decode(-181652925351762L), Uri.parse(StringDecoder.decode(-181502601496402L) + getPackageName())));
                }
            }
        });

        findViewById(R.id.jl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(StringDecoder.decode(-182383069792082L));
                shareIntent.setType(StringDecoder.decode(-182301465413458L));
                // The share text wraps the package name between two decoded pieces, and the
                // subject and chooser title both embed the app name.
                String shareMsg = StringDecoder.decode(-182271400642386L) + getPackageName() + StringDecoder.decode(-182069537179474L);

                shareIntent.putExtra(StringDecoder.decode(-182005112670034L), StringDecoder.decode(-178633563342674L) + getResources().getString(R.string.app_name) + StringDecoder.decode(-178547663996754L));
                shareIntent.putExtra(StringDecoder.decode(-178556253931346L), shareMsg);
                startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-178461764650834L) + getResources().getString(R.string.app_name) + StringDecoder.decode(-178427404912466L)));
            }
        });

        findViewById(R.id.jm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is a decoded prefix followed by AdConfig.headerNameB. If no activity
                // can open it, the exception is only logged and the screen stays as it is.
                String url = StringDecoder.decode(-178384455239506L) + AdConfig.headerNameB;
                try {
                    startActivity(new Intent(StringDecoder.decode(-178161116940114L), Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        SwitchCompat proxyModeSwitch = findViewById(R.id.re);
        // The initial state is set before the listener is attached, so setChecked does not write
        // back to settings. Any proxy mode other than AUTO shows as unchecked, and unchecking
        // always stores NONE.
        proxyModeSwitch.setChecked(settings.proxyMode() == ProxyMode.AUTO);
        proxyModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    settings.setProxyMode(ProxyMode.AUTO);
                } else {
                    settings.setProxyMode(ProxyMode.NONE);
                }
            }
        });

        SwitchCompat testSwitch = findViewById(R.id.rf);
        testSwitch.setChecked(settings.isTestMode());
        testSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writes test mode through its property delegate, which takes the AppSettings
                // instance and the property descriptor at index 13 of delegatedProperties; that
                // index must match the test-mode property.
                settings.testModeDelegate.setValue(settings, AppSettings.delegatedProperties[13], isChecked);
            }
        });

        SwitchCompat adSwitch = findViewById(R.id.rg);
        adSwitch.setChecked(settings.isAdsEnabled());
        adSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Takes effect in settings at once, without confirmation.
                settings.setAdsEnabled(isChecked);
            }
        });

        findViewById(R.id.ka).setVisibility(View.GONE);
        findViewById(R.id.u0).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // AdHost is released and the field is nulled, so listener callbacks that arrive later fail
        // their adManager null checks and do nothing.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        // MainActivity is enabled again whenever this screen is destroyed, including when the user
        // leaves without pressing start, so the app stays reachable.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, MainActivity.class.getCanonicalName()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // AdHost is suspended while the screen is not in the foreground.
        paused = true;
        if (adManager != null) adManager.setSuspended(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
        // After resuming AdHost, each load whose pending flag is still set is reissued: the native
        // load, then the banner refresh, then the native refresh.
        if (adManager != null) {
            adManager.setSuspended(false);
            if (adManager.nativeAdPending) {
                adManager.loadNativeAd();
            }
            if (adManager.bannerPending) {
                adManager.refreshBanner();
            }
            if (adManager.nativeRefreshPending) {
                adManager.refreshNative();
            }
        }
    }
}

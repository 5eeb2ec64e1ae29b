/*
 * Shows a full-screen loading overlay that plays a fixed intro and then waits for a tap to
 * continue. Each constructor stores the context and runs init, which inflates the layout, wires
 * the continue button, sets up the wave progress view and starts StartAnimSequence. That sequence
 * fades in the branding and spinner, then turns the spinner eleven times at 500 ms each while the
 * wave fills in ten steps. When the turns finish, it hides both, shows the continue text and
 * enables it. A tap notifies the listener at once and hides the overlay 1500 ms later.
 */
package com.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;

import com.bestframes.birthdayphoto.R;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;

import me.itangqi.waveloadingview.WaveLoadingView;

public class LoaderView extends RelativeLayout
{
    Context context;
    private View continueButton;
    private OnContinueClickListener onContinueClickListener = null;
    private boolean continueButtonshown = false;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the view, and the delayed close posted on tap runs there.
     */
    private Handler loaderHandler = new Handler();
    int waitTime = 7000;
    DisplayMetrics dm;

    WaveLoadingView mWaveLoadingView;

    /**
     * Called when the continue text is tapped, before the overlay hides.
     */
    public interface OnContinueClickListener {
        void ContinueButtonClicked();
    }


    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    public void setWaitTime(int time) {
        waitTime = time;
    }

    public void onPause() {
    }


    private void init() {
        inflate(context, R.layout.loader_view, this);
        continueButton = findViewById(R.id.continueTEXT);

        ((TextView) continueButton).setTypeface(PhotoEditorApplication.FontDefault);
        ((TextView) findViewById(R.id.appBrandingName)).setTypeface(PhotoEditorApplication.FontDefault);

        // continue button
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                // The listener below runs at once, while the loader hides 1500 ms later. The
                // button is disabled until then, so a second tap in that window does nothing.
                continueButton.setEnabled(false);
                loaderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CloseLoader();
                    }
                }, 1500);

                // Null until a listener is set; the delayed close is already posted, so the
                // overlay still hides.
                if (onContinueClickListener != null) {
                    onContinueClickListener.ContinueButtonClicked();
                }
            }
        });
        // Starts disabled; only the spinner's onAnimationEnd or CloseLoader enable it, so taps
        // during the intro are ignored.
        continueButton.setEnabled(false);

        // swallow clicks so they don't reach the views underneath the loader
        getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mWaveLoadingView = findViewById(R.id.waveLoadingView);
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveLoadingView.setTopTitle("");
        // Progress starts at 0 and is advanced only by the spinner's repeat callback in
        // StartAnimSequence.
        mWaveLoadingView.setProgressValue(0);
        mWaveLoadingView.setBorderWidth(10);
        mWaveLoadingView.setAmplitudeRatio(60);
        mWaveLoadingView.setWaveColor(ResourcesCompat.getColor(getResources(), R.color.continue_button, null));
        mWaveLoadingView.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.my_work, null));
        mWaveLoadingView.setAnimDuration(500);
        mWaveLoadingView.startAnimation();

        dm = context.getResources().getDisplayMetrics();

        StartAnimSequence();
    }

    /**
     * Every constructor sets context before calling init, because init inflates the layout and
     * reads resources through it.
     */
    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public LoaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Re-enables the button that the tap disabled, so the button works again if ShowLoader later
     * brings the overlay back.
     */
    private void CloseLoader() {
        setVisibility(View.GONE);
        continueButton.setEnabled(true);
    }

    /**
     * Only changes visibility, and the intro sequence runs just once, from init. After the first
     * run the spinner and wave stay hidden and the continue text stays shown.
     */
    public void ShowLoader() {
        setVisibility(View.VISIBLE);
    }

    void StartAnimSequence() {

        final ImageView preloaderIMG = findViewById(R.id.preloaderIMG);

        // Same view as continueButton, since both are found by the continueTEXT id.
        final TextView textTaptoContinue = findViewById(R.id.continueTEXT);

        ImageView appBrandingLogo = findViewById(R.id.appBrandingLogo);
        TextView appBrandingName = findViewById(R.id.appBrandingName);


        // The logo fades in over 0–300 ms and the name over 300–600 ms through its start offset.
        // The wrapper below fades over 300–1300 ms.
        AlphaAnimation logoFadeIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation nameFadeIn = new AlphaAnimation(0.0f, 1.0f);
        logoFadeIn.setDuration(300);
        nameFadeIn.setDuration(300);
        nameFadeIn.setStartOffset(300);
        appBrandingLogo.setVisibility(View.VISIBLE);
        appBrandingName.setVisibility(View.VISIBLE);
        appBrandingLogo.setAnimation(logoFadeIn);
        appBrandingName.setAnimation(nameFadeIn);
        logoFadeIn.start();
        nameFadeIn.start();

        final RelativeLayout preloaderWrapper = findViewById(R.id.preloaderWrapper);
        AlphaAnimation wrapperFadeIn = new AlphaAnimation(0.0f, 1.0f);
        wrapperFadeIn.setDuration(1000);
        preloaderWrapper.setVisibility(View.VISIBLE);
        preloaderWrapper.setAnimation(wrapperFadeIn);
        wrapperFadeIn.setStartOffset(300);
        wrapperFadeIn.start();

        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        // Ten repeats give eleven 500 ms turns, about 5500 ms in all before onAnimationEnd fires.
        anim.setRepeatCount(10);
        anim.setRepeatMode(Animation.RESTART);
        preloaderIMG.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Resets the wave so the ten repeat steps fill it from 0.
                mWaveLoadingView.setProgressValue(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The spinner and wave are made invisible rather than gone, so they still take
                // their layout space.
                preloaderIMG.setVisibility(View.INVISIBLE);
                mWaveLoadingView.setVisibility(View.INVISIBLE);

                textTaptoContinue.setVisibility(View.VISIBLE);

                continueButton.setEnabled(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Each repeat adds 10, so the tenth repeat brings 0 to 100; the clamp keeps the
                // value within 0..100.
                mWaveLoadingView.setProgressValue(MathUtils.clamp(mWaveLoadingView.getProgressValue() + 10, 0, 100));

            }
        });
        anim.start();

    }

}

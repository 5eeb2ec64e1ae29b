/*
 * Drives the LoaderView through MainActivity under Robolectric and checks the font, the fade-in,
 * the wave's rise in steps, when Continue becomes active, the delayed close, reopening and touch
 * blocking. Each test builds a fresh activity with the Choreographer paused. The helpers then
 * advance the main looper's clock by hand, so frames, posted clicks and delayed closes run only
 * when a test asks for them.
 */
package com.dradebex.bestphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bestframes.birthdayphoto.R;
import com.custom.view.LoaderView;
import com.dradebex.bestphotoframes.app.PhotoEditorApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The loader's jobs through the launcher; a paused Choreographer lets the intro run frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class LoaderViewTest
{
    private MainActivity activity;
    private LoaderView loader;
    private TextView continueText;
    private WaveLoadingView wave;
    private int clicks;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity passes the LoaderView to setContentView, so it is the first child of the
        // content frame.
        loader = (LoaderView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        continueText = activity.findViewById(R.id.continueTEXT);
        wave = activity.findViewById(R.id.waveLoadingView);
    }

    @After
    public void reset() {
        // The paused flag is static Robolectric state, so it is cleared here to keep it from
        // leaking into later test classes.
        ShadowChoreographer.setPaused(false);
    }

    private void idleFor(long ms) {
        // With the Choreographer paused, frames run only as this clock moves, so 16 ms gives about
        // one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Plays the intro to its end; returns the wave's values in turn. */
    private List<Integer> playIntro() {
        List<Integer> values = new ArrayList<>();
        // Stops as soon as Continue is enabled; the 1000-frame cap (about 16 s of looper time)
        // ends the loop if it never is.
        for (int frame = 0; frame < 1000 && !continueText.isEnabled(); frame++) {
            assertEquals(View.INVISIBLE, continueText.getVisibility());
            idleFor(16);
            // Records the first value and then only changes, so the list shows the distinct steps
            // the wave went through and not how many frames each lasted.
            if (values.isEmpty() || values.get(values.size() - 1) != wave.getProgressValue()) {
                values.add(wave.getProgressValue());
            }
        }
        return values;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point with the same times make a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on ACTION_UP instead of running it at once, so the looper must run
        // before any listener has fired.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startLoadsTheFontAndShowsTheLoader() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhotoEditorApplication);
        assertNotNull(PhotoEditorApplication.FontDefault);
        assertEquals(View.VISIBLE, loader.getVisibility());
    }

    @Test
    public void introFadesInThenRaisesTheWaveByTenATurnAndRevealsContinue() {
        for (int id : new int[] {R.id.appBrandingLogo, R.id.appBrandingName, R.id.preloaderWrapper}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            assertNotNull(activity.findViewById(id).getAnimation());
        }
        assertFalse(continueText.isEnabled());
        // The expected run below starts at 0 one frame later, so this 50 must be overwritten: the
        // intro restarts the wave and does not carry on from here.
        wave.setProgressValue(50);

        assertEquals(List.of(0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100), playIntro());
        assertTrue(continueText.isEnabled());
        assertEquals(View.VISIBLE, continueText.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.preloaderIMG).getVisibility());
        assertEquals(View.INVISIBLE, wave.getVisibility());
    }

    @Test
    public void continueCallsTheListenerAtOnceAndClosesTheLoader1500msLater() {
        playIntro();
        loader.setOnContinueClickListener(() -> clicks++);
        touch(continueText, 1, 1);
        // The second tap must not reach the listener again, because closing has already begun.
        touch(continueText, 1, 1);
        assertEquals(1, clicks);
        // Visible at 1499 ms and gone after one more ms pins the close delay at exactly 1500 ms.
        idleFor(1499);
        assertEquals(View.VISIBLE, loader.getVisibility());
        idleFor(1);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void tapBeforeTheIntroEndsDoesNothing() {
        loader.setOnContinueClickListener(() -> clicks++);
        touch(continueText, 1, 1);
        // 2000 ms is past the 1500 ms close delay, so a close started by this early tap would show
        // here.
        idleFor(2000);
        assertEquals(0, clicks);
        assertEquals(View.VISIBLE, loader.getVisibility());
    }

    @Test
    public void showLoaderShowsTheClosedLoaderWithoutReplayingTheIntro() {
        playIntro();
        touch(continueText, 1, 1);
        idleFor(1500);
        assertEquals(View.GONE, loader.getVisibility());

        loader.ShowLoader();
        // After reopening, the wave still reads 100 a second later and one tap closes it, so no
        // new intro has run.
        idleFor(1000);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(100, wave.getProgressValue());
        touch(continueText, 1, 1);
        idleFor(1500);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void continueTextAndAppNameAreSetInTheDefaultFont() {
        assertSame(PhotoEditorApplication.FontDefault, continueText.getTypeface());
        assertSame(PhotoEditorApplication.FontDefault, ((TextView) activity.findViewById(R.id.appBrandingName)).getTypeface());
    }

    @Test
    public void loaderSwallowsClicksMeantForTheViewsUnderIt() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View under = new View(activity);
        under.setOnClickListener(view -> clicks++);
        // Index 0 places the new view beneath the loader in drawing and touch order; -1 is
        // MATCH_PARENT in both directions.
        content.addView(under, 0, new ViewGroup.LayoutParams(-1, -1));
        // Lets the added view be laid out, so that the content height used below is its real size.
        idleFor(100);
        // The point sits in the bottom-left corner, which the full-size view underneath covers;
        // zero clicks means the loader consumed the tap.
        touch(content, 1, content.getHeight() - 1);
        idleFor(1000);
        assertEquals(0, clicks);
    }
}

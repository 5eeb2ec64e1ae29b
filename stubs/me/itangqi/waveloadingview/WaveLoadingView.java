// Stand-in for the WaveLoadingView library, which no registry here serves, with only the members that
// LoaderView calls: a bordered circle filled with a moving sine wave up to the progress value (0 to 100).
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class WaveLoadingView extends View
{
    /**
     * Only CIRCLE exists here and onDraw never reads the stored shape, so a circle is always
     * drawn, while the library also offers square, triangle and rectangle shapes.
     */
    public enum ShapeType { CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeType shapeType = ShapeType.CIRCLE;
    private String topTitle = "";
    private int progressValue;
    private float borderWidth;
    private int amplitudeRatio = 50;
    private int waveColor;
    private int borderColor;
    private long animDuration = 1000;
    private long animStart = -1;

    /**
     * Unlike the library's view, this stub reads no XML attributes from attrs; every value comes
     * from the setters or the field defaults.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShapeType(ShapeType shapeType) { this.shapeType = shapeType; }

    public void setTopTitle(String topTitle) { this.topTitle = topTitle; invalidate(); }

    public void setProgressValue(int progressValue) { this.progressValue = progressValue; invalidate(); }

    public int getProgressValue() { return progressValue; }

    public void setBorderWidth(float borderWidth) { this.borderWidth = borderWidth; invalidate(); }

    /** The wave's height: 100 is a tenth of the circle's diameter. */
    public void setAmplitudeRatio(int amplitudeRatio) { this.amplitudeRatio = amplitudeRatio; invalidate(); }

    public void setWaveColor(int waveColor) { this.waveColor = waveColor; invalidate(); }

    public void setBorderColor(int borderColor) { this.borderColor = borderColor; invalidate(); }

    /** The ms that the wave takes to move on by one wavelength. */
    public void setAnimDuration(long animDuration) { this.animDuration = animDuration; }

    public void startAnimation() {
        animStart = AnimationUtils.currentAnimationTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - borderWidth;
        float amplitude = r * amplitudeRatio / 500f;
        // At 0 the whole wave lies below the circle, at 100 above it.
        float level = cy + r + amplitude - (2 * r + 2 * amplitude) * progressValue / 100f;
        double phase = animStart < 0 ? 0
                : 2 * Math.PI * ((AnimationUtils.currentAnimationTimeMillis() - animStart) % animDuration) / animDuration;
        Path wave = new Path();
        wave.moveTo(cx - r, cy + r);
        for (float x = -r; x <= r; x++) {
            wave.lineTo(cx + x, level + amplitude * (float) Math.sin(Math.PI * x / r + phase));
        }
        wave.lineTo(cx + r, cy + r);
        Path circle = new Path();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        canvas.drawPath(wave, paint);
        canvas.restore();
        paint.setColor(borderColor);
        paint.setTextSize(r / 4);
        canvas.drawText(topTitle, cx, cy - r / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(cx, cy, r + borderWidth / 2, paint);
        if (animStart >= 0) {
            postInvalidateOnAnimation(); // only while drawn: a hidden wave asks for no more frames
        }
    }
}

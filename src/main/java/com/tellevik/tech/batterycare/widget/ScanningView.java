/*
 * Draws a rotating sweep line from the centre with a fading trail, over three rings shaded by a
 * rotating sweep gradient. A Handler loop posts frameRunnable, which invalidates the view and
 * reposts itself, so each onDraw moves the angle on by sweepStep degrees. stopAnimation only
 * raises a flag, and onDraw ends the loop once the sweep reaches its rest angle. Detaching pauses
 * the loop, and attaching resumes it while animating is still true.
 */
package com.tellevik.tech.batterycare.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.tellevik.tech.batterycare.R;

public class ScanningView extends View {
    private final Paint circlePaint;
    private int frameRate;
    private int sweepStep;
    private int sweepColor;
    private boolean showCircles;

    /**
     * The sweep angle in degrees, measured counter-clockwise from the positive x axis. It starts
     * at 100, so the first frame draws at 90, which points straight up.
     */
    private float angle;
    private Point points[];
    private Paint[] trailPaints;
    private int trailCount;

    private boolean stopRequested;
    /**
     * True from startAnimation until onDraw completes a requested stop.
     */
    private boolean animating;

    Handler handler;
    Runnable frameRunnable;

    public ScanningView(Context context) {
        this(context, null);
    }

    public ScanningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        frameRate = 100;
        sweepStep = 10;
        showCircles = true;
        stopRequested = false;
        angle = sweepStep + 90;
        trailCount = 0;
        points = new Point[30];
        trailPaints = new Paint[30];

        handler = new Handler();
        frameRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
                // frameRate must be positive, since the delay is 1000 / frameRate in whole
                // milliseconds; at the default of 100 this is 10 ms.
                handler.postDelayed(this, (1000 / frameRate));
            }
        };

        // Set defaults
        sweepColor = context.getResources().getColor(R.color.white);

        // Trail paints, each one more transparent than the previous
        Paint pTrailTemplate = new Paint();
        pTrailTemplate.setColor(sweepColor);
        pTrailTemplate.setAntiAlias(true);
        pTrailTemplate.setStyle(Paint.Style.STROKE);
        pTrailTemplate.setStrokeWidth(10);
        pTrailTemplate.setAlpha(0);
        for (int i = 0; i < trailPaints.length; i++) {
            trailPaints[i] = new Paint(pTrailTemplate);
            // Alpha falls by 8 per index: index 0 is fully opaque at 255, and index 29 is 23.
            trailPaints[i].setAlpha(255 - (i * 8));
        }

        circlePaint = new Paint();
        circlePaint.setColor(sweepColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(10);
        circlePaint.setAlpha(255);
    }

    public void startAnimation() {
        // Removing any pending post first keeps two loops from running at once.
        handler.removeCallbacks(frameRunnable);
        handler.post(frameRunnable);
        stopRequested = false;
        animating = true;
    }

    public void stopAnimation() {
        // The sweep keeps running until onDraw sees it reach a rest angle.
        stopRequested = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picks up a sweep that detaching paused.
        if (animating) {
            handler.removeCallbacks(frameRunnable);
            handler.post(frameRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view is not drawn, so onDraw could never end the loop.
        handler.removeCallbacks(frameRunnable);
        super.onDetachedFromWindow();
    }

    public int getFrameRate() {
        return frameRate;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int radius = Math.min(width, height) / 2;
        int r = (int) (radius - circlePaint.getStrokeWidth() / 2);

        // Decreasing the angle moves the sweep clockwise on screen, because screen y grows
        // downward.
        angle -= sweepStep;
        trailCount++;
        trailCount = trailCount > 30 ? 30 : trailCount;

        // Starting from 100, the angle runs 90, 80, ..., -360, then -370 wraps to 360, so both 90
        // and -270 are reached.
        if (angle < -360) {
            angle = 360;
        }

        // 90 and -270 both point straight up, so a stopped sweep always rests pointing up. The
        // reset and invalidate redraw it there with a short trail.
        if (stopRequested && ((int) angle == 90 || angle == -270)) {
            stopRequested = false;
            animating = false;
            handler.removeCallbacks(frameRunnable);
            trailCount = 1;
            angle = 90 + sweepStep;
            invalidate();
        }

        double rAngle = Math.toRadians(angle);
        // A point on the circle around (radius, radius); the sine is subtracted because screen y
        // grows downward.
        points[0] = new Point((int) (radius + (float) (radius * Math.cos(rAngle))), (int) (radius - (float) (radius * Math.sin(rAngle))));
        int newAngle = (int) angle;
        // Trail point i lies i degrees behind the sweep, with at most 29 trail points after the
        // head.
        for (int i = 1; i <= (trailCount > 29 ? 29 : trailCount); i++) {
            newAngle++;
            rAngle = Math.toRadians(newAngle);
            points[i] = new Point((int) (radius + (float) (radius * Math.cos(rAngle))), (int) (radius - (float) (radius * Math.sin(rAngle))));
        }

        for (int i = 0; i < (trailCount > 30 ? 30 : trailCount); i++) {
            if (points[i] != null) {
                canvas.drawLine(radius, radius, points[i].x, points[i].y, trailPaints[i]);
            }
        }

        Paint scanPaint = trailPaints[0];
        if (showCircles) {
            // The gradient runs from transparent to sweepColor around the view centre. Rotating it
            // by -angle puts its bright end just behind the sweep line, so the rings fade along
            // the trail.
            SweepGradient sg = new SweepGradient(width / 2, height / 2, 0, sweepColor);
            Matrix matrix = new Matrix();
            matrix.setRotate(-this.angle, width / 2, height / 2);
            sg.setLocalMatrix(matrix);
            circlePaint.setShader(sg);
            circlePaint.setStrokeCap(Paint.Cap.ROUND);

            canvas.drawCircle(radius, radius, r, circlePaint); // r = radius with trim for strokeWidth
            // The inner rings sit at two thirds and one third of r.
            canvas.drawCircle(radius, radius, r * 2 / 3, circlePaint);
            canvas.drawCircle(radius, radius, r / 3, circlePaint);

            canvas.drawCircle(radius, radius, 5, scanPaint);
        }
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setShowCircles(boolean showCircles) {
        this.showCircles = showCircles;
    }

}

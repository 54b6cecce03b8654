/*
 * Renders a two-tone water wave filled into a circle or square. onSizeChanged paints a sine curve
 * into a bitmap the size of the view, filled downward in the front color, then paints a second
 * pass in the back color that is shifted a quarter of the width. That bitmap becomes a shader that
 * repeats horizontally. onDraw moves and scales the shader with a matrix built from the shift,
 * scale and water-level fields, then fills the shape. Nothing is drawn until enableShader has been
 * called and a size has been set.
 */
package com.a51.fo.definedview.wave;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 主控件<br/>
 */
public class FOWaveView extends View {

    public static final int LIGHT_RED_COLOR = Color.parseColor("#c3ff9696");
    public static final int DEEP_RED_COLOR = Color.parseColor("#FCFD1F1F");

    public static final int DEFAULT_SHAPE = WaveShape.CIRCLE;

    //起伏范围
    private float waveScaleY = 0.05f;
    //波浪范围
    private float waveScaleX = 1.0f;
    //浪面高度[0.f~1.f]
    private float waterLevelRatio = 0.5f;

    /**
     * Set in onSizeChanged: amplitude is 5% of the height and centerY is mid-height; centerY is
     * also the pivot for vertical scaling in onDraw.
     */
    private float amplitude;
    private float centerY;
    /**
     * Horizontal offset as a fraction of the width; going from 0 to 1 slides the repeating bitmap
     * by exactly one period, so an animation looping over that range shows no jump.
     */
    private float waveShiftRatio = 0.0f;

    private Paint wavePaint;//前景色
    private Paint borderPaint;//边界

    private int frontColor = LIGHT_RED_COLOR;//近处颜色、前色
    private int backColor = DEEP_RED_COLOR;//远处颜色、后色
    private int shape = DEFAULT_SHAPE;//形状

    private float viewWidth;
    private BitmapShader waveShader;
    private Matrix shaderMatrix;
    /**
     * Set only by enableShader; until it is true, onDraw paints nothing.
     */
    private boolean shaderReady;
    /**
     * Radians per pixel, so that one full sine period spans the view width.
     */
    private double angularStep;

    public FOWaveView(Context context) {
        super(context);
        initPaints();
    }

    public FOWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FOWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    private void initPaints() {
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    public final void setShiftQuarter() {
        if (waveShiftRatio != 0.25f) {
            waveShiftRatio = 0.25f;
            invalidate();
        }
    }

    public final void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public final void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public final void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    /**
     * In onDraw the vertical scale is waveScaleY / 0.05, so 0.1 doubles the wave height around
     * centerY.
     */
    public final void setWaveScaleWide() {
        if (waveScaleY != 0.1f) {
            waveScaleY = 0.1f;
            invalidate();
        }
    }

    /**
     * Halves the horizontal scale, so two periods fit in the width; this method does not
     * invalidate, so the change shows on the next redraw.
     */
    public final void setWaveScaleNarrow() {
        waveScaleX = 0.5f;
    }


    public final void enableShader() {
        shaderReady = true;
    }

    /**
     * The stroke paint is created once, but its width is reset to 0 each call, so the borderWidth
     * > 0 branches in onDraw skip the outline and the fill covers the whole shape.
     */
    public final void initBorderPaint() {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStrokeWidth(0f);
        invalidate();
    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Clearing the shader here means the check below has to attach it again on the next draw
        // that gets past this point.
        if (!shaderReady || waveShader == null) {
            wavePaint.setShader(null);
            return;
        }

        if (wavePaint.getShader() == null) {
            wavePaint.setShader(waveShader);
        }

        // With the defaults the scale is 1 by 1, so the bitmap is shown unchanged; after
        // setWaveScaleNarrow it becomes 0.5 by 1.
        shaderMatrix.setScale(waveScaleX / 1.0f,
                waveScaleY / 0.05f, 0, centerY);
        // Example with height 200: a level of 0.8 moves the bitmap by -60, so the wave centre
        // rises from 100 to 40; a level of 0 puts it at the bottom and a level of 1 at the top.
        shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (0.5f - waterLevelRatio) * getHeight());
        waveShader.setLocalMatrix(shaderMatrix);
        float borderWidth;
        if (borderPaint == null) {
            borderWidth = 0f;
        } else {
            borderWidth = borderPaint.getStrokeWidth();
        }
        switch (shape) {
            case WaveShape.CIRCLE:
                if (borderWidth > 0) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - borderWidth) / 2f - 1f, borderPaint);
                }

                // The radius comes from the width only, so the circle is sized by the view's
                // width.
                float radius = getWidth() / 2f - borderWidth;
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
                break;
            case WaveShape.SQUARE:
                if (borderWidth > 0) {
                    canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f - 0.5f, getHeight() - borderWidth / 2f - 0.5f, borderPaint);
                }
                // The fill is inset by the border width so that it stays inside the stroke.
                canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, wavePaint);
                break;
        }
    }

    /**
     * 生成波浪着色器
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example for 400 by 200: the step is 2π/400, the amplitude is 10 and the centre is 100,
        // so the curve runs between y 90 and 110.
        angularStep = (2 * Math.PI) / getWidth();
        amplitude = getHeight() * 0.05f;
        centerY = getHeight() * 0.5f;
        viewWidth = getWidth();

        Bitmap frontBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas frontCanvas = new Canvas(frontBitmap);
        final Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);
        // The extra column means x equals the width is painted too.
        int drawWidth = getWidth() + 1;
        int drawHeight = getHeight() + 1;

        // Draw default waves into the bitmap
        // y=Asin(wx+b)+h
        final float[] waveY = new float[drawWidth];
        wavePaint.setColor(frontColor);
        int waveX;
        double angularValue;
        float waveY1;
        for (waveX = 0; waveX < drawWidth; waveX++) {
            angularValue = waveX * angularStep;
            waveY1 = (float) (centerY + amplitude * Math.sin(angularValue));
            // Each column gets a line from the curve down to the bottom, which fills the area
            // below the wave.
            frontCanvas.drawLine(waveX, waveY1, waveX, drawHeight, wavePaint);
            waveY[waveX] = waveY1;
        }
        wavePaint.setColor(backColor);

        // Draw the back waves, shifted by a quarter of the width
        final int shiftRange = (int) (viewWidth / 4);
        for (waveX = 0; waveX < drawWidth; waveX++) {
            frontCanvas.drawLine(waveX, waveY[(waveX + shiftRange) % drawWidth], waveX, drawHeight, wavePaint);
        }


        // REPEAT tiles the wave sideways for the shift; CLAMP stretches the bitmap's edge rows
        // when the level translation exposes space above or below.
        waveShader = new BitmapShader(frontBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // This assigns the field paint used by onDraw, not the local paint above that drew the
        // bitmap.
        this.wavePaint.setShader(waveShader);
    }

}

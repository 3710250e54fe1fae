/*
 * Wave-fill view that draws two phase-offset sine waves into a bitmap whenever the size or colours
 * change. It then paints that bitmap through a circle or square as a repeating shader, moving and
 * scaling it with a matrix instead of redrawing the curves. Attributes or setters supply the
 * ratios, colours and shape. The bitmap is built for amplitude ratio 0.4, wavelength ratio 0.5 and
 * level 0.5, and onDraw scales from those base values. Nothing is drawn until a shader exists and
 * showWave is true.
 */
package nox.clean.activity.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import nox.clean.R;

/** 波浪 View
 */
public class WaveView extends View {

    //使用这个参数值绘制波
    private static final double TAU = 2 * Math.PI;

    //缺省波动振幅与View高度比例
    private float amplitudeRatio = 0.4f;
    //缺省波长与View宽度的比例
    private float waveLengthRatio = 0.5f;
    //Water Level对应View高度
    private float waterLevelRatio = 0.5f;
    //波浪位移比率随着View宽度的变化而变化。  值为1.0意味着它在屏幕上移位。
    private float waveShiftRatio = 0.0f;

    /**
     * Default colours, used unless XML attributes or setWaveColor replace them.
     */
    public static final int DEFAULT_WAVE_COLOR = Color.parseColor("#28FFFFFF");
    public static final int DEFAULT_BORDER_COLOR = Color.parseColor("#3CFFFFFF");
    public static final WaveView.ShapeType DEFAULT_SHAPE_TYPE = ShapeType.CIRCLE;

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int waveColor = DEFAULT_WAVE_COLOR;

    private WaveView.ShapeType shapeType = DEFAULT_SHAPE_TYPE;


    /**
     * Pixel geometry cached by createWaveShader: the angular frequency for two cycles across the
     * width, the amplitude and level, and the width used for the second wave's offset.
     */
    private double waveOmega;
    private float waveAmplitude;
    private float waterLevel;
    private float viewWidth;


    /**
     * Stays null until setBorder is called, and onDraw treats the border width as 0 until then.
     */
    private Paint borderPaint;
    private Paint wavePaint;
    private boolean showWave;
    /**
     * Null until the view has a size; onDraw skips drawing while it is null.
     */
    private BitmapShader waveShader;

    /**
     * One matrix, rewritten by setScale each frame and then applied to waveShader; setScale
     * replaces the old contents, so translations do not add up across frames.
     */
    private Matrix shaderMatrix;

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /**
     * Unlike the XML constructors, this one reads no attributes, so showWave keeps its field
     * default of false and the ratios keep their initialisers until setters change them.
     */
    public WaveView(Context context) {
        super(context);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initPaints() {
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    /**
     * initPaints runs first because onDraw uses wavePaint and shaderMatrix. The attribute defaults
     * here match the field initialisers.
     */
    private void initAttributes(AttributeSet attrs) {
        initPaints();
        // Shape 0 gives CIRCLE; any other value gives SQUARE.
        final TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WaveView, 0, 0);
        amplitudeRatio = array.getFloat(R.styleable.WaveView_amplitudeRatio, 0.4f);
        waterLevelRatio = array.getFloat(R.styleable.WaveView_waterLevelRatio, 0.5f);
        waveLengthRatio = array.getFloat(R.styleable.WaveView_waveLengthRatio, 0.5f);
        waveShiftRatio = array.getFloat(R.styleable.WaveView_waveShiftRatio, 0.0f);
        borderColor = array.getColor(R.styleable.WaveView_borderColor, DEFAULT_BORDER_COLOR);
        waveColor = array.getColor(R.styleable.WaveView_waveColor, DEFAULT_WAVE_COLOR);
        shapeType = array.getInt(R.styleable.WaveView_shapeType, 0) == 0 ? ShapeType.CIRCLE : ShapeType.SQUARE;
        showWave = array.getBoolean(R.styleable.WaveView_showWave, true);
        // The TypedArray must be recycled after its values are read.
        array.recycle();
    }

    /**
     * For each pixel column, draws a vertical line from the sine height down to the bottom in
     * waveColor, then repeats in borderColor using the same curve read a quarter width further
     * along. Needs a width and height above zero, because Bitmap.createBitmap rejects zero sizes.
     * Example: width 400 gives omega 4π/400, so the curve repeats every 200 px and the second wave
     * is offset by 100 px.
     */
    private void createWaveShader() {
        // 视图宽度内绘制两个完整周期
        waveOmega = 2 * TAU / getWidth();
        waveAmplitude = getHeight() * 0.4f;
        waterLevel = getHeight() * 0.5f;
        viewWidth = getWidth();
        
        //given the width of the wave (should be about the same as the width of view is good)
        Bitmap waveBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas waveCanvas = new Canvas(waveBitmap);
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        int xyCount = getWidth() + 1;//因为创建均匀，坐标点比宽度多1
        int yCount = getHeight() + 1;
        float[] waveY = new float[xyCount];

        wavePaint.setColor(waveColor);
        for (int i = 0; i < xyCount; i++) {
            float x = i;
            float y = (float) (waterLevel + waveAmplitude * Math.sin(waveOmega * x));
            waveCanvas.drawLine(x, y, x, yCount, wavePaint);
            waveY[i] = y;
        }

        wavePaint.setColor(borderColor);
        final int wave2Shift = (int) (viewWidth / 4);
        for (int i = 0; i < xyCount; i++) {
            // The index wraps modulo xyCount, so columns near the right edge read from the start
            // of waveY. Example: with width 400 and shift 100, column 350 reads
            // waveY[(350+100)%401] = waveY[49].
            waveCanvas.drawLine(i, waveY[(i + wave2Shift) % xyCount], i, yCount, wavePaint);
        }

        // REPEAT horizontally lets the matrix shift the wave sideways without running out of
        // bitmap, and CLAMP vertically extends the edge rows above and below it.
        waveShader = new BitmapShader(waveBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        this.wavePaint.setShader(waveShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no shader, or with the wave hidden, the paint's shader is cleared and the method
        // returns, so the border is not drawn either.
        if(!showWave || waveShader == null){
            wavePaint.setShader(null);
            return;
        }
        // Restores the shader removed during an earlier hidden frame.
        if(wavePaint.getShader() == null){
            wavePaint.setShader(waveShader);
        }

        //转换这个缩放矩阵的第一个参数，以使得水波长按照所期望的一半宽度。 相应地相移（Translate），
        float waveLengthScale = (waveLengthRatio / 0.5f);
        float waveAmplitudeScale = (amplitudeRatio / 0.4f);
        // Scales relative to the base ratios baked into the bitmap, pivoting on the water line.
        // Example: waveLengthRatio 1.0 gives an x scale of 2, stretching one wave to the full
        // width; amplitudeRatio 0.2 gives a y scale of 0.5.
        shaderMatrix.setScale(waveLengthScale, waveAmplitudeScale, 0, waterLevel);
        // Moves the wave sideways by waveShiftRatio times the width and moves the level
        // vertically. Example: waterLevelRatio 0.7 on a 300 px view gives (0.5-0.7)*300 = -60,
        // which raises the water by 60 px.
        shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (0.5f - waterLevelRatio) * getHeight());

        waveShader.setLocalMatrix(shaderMatrix);

        // The border width is 0 when setBorder was never called, so the wave then fills out to the
        // edge.
        float borderWidth = borderPaint == null ? 0.0f : borderPaint.getStrokeWidth();
        switch (shapeType) {
            case CIRCLE:
                if(borderWidth > 0){
                    canvas.drawCircle(getWidth()/2f, getHeight()/2f, (getWidth() - borderWidth)/2 - 1f, borderPaint);//绘制边框时-1f
                }
                // The radius comes from the width only and is reduced by the border width, so the
                // wave circle sits inside the stroke.
                float radius = getWidth()/2f - borderWidth;
                
                canvas.drawCircle(getWidth()/2f, getHeight()/2f, radius, wavePaint);
                break;
            case SQUARE:
                if(borderWidth > 0){//绘制边框时-0.5f
                    // Insets by half the stroke because the stroke is centred on the rect, which
                    // keeps it inside the view.
                    canvas.drawRect(borderWidth/2, borderWidth/2, getWidth() - borderWidth/2 - 0.5f, getHeight() - borderWidth/2 - 0.5f, borderPaint);
                }
                canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, wavePaint);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bitmap is sized to the view in pixels, so the shader is rebuilt whenever the size
        // changes.
        createWaveShader();
    }

    /**
     * 设置水波动振幅与高度的比率。
     *
     * @param amplitudeRatio {@link #amplitudeRatio}
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    /**
     * 设置此View中边框的宽度和颜色。
     *
     * @param borderWidth view border width {px}
     * @param borderColor view border color
     */
    public void setBorder(int borderWidth, int borderColor) {
        // The paint is created on the first call; later calls only change its colour and width.
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /**
     * 设置View的形状。
     *
     * @param shapeType ShapeType {@link #shapeType}
     */
    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * 设置显示
     * @param showWave 是否显示
     */
    public void setShowWave(boolean showWave){
        // Does not invalidate, so the change shows at the next redraw.
        this.showWave = showWave;
    }

    /**
     * Set water level ratio of view height. Specify a float value between 0.0 and 1.0.
     *
     * @param waterLevelRatio Water level ratio of view height.
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    /**
     *  设置波浪颜色 与 边框颜色.
     *
     * @param waveColor  波浪颜色.
     * @param  borderColor 边框颜色.
     */
    public void setWaveColor(int waveColor, int borderColor) {
        this.waveColor = waveColor;
        this.borderColor = borderColor;
        // The colours are baked into the bitmap, so the shader is rebuilt here. Before layout the
        // colours are only stored, and onSizeChanged uses them when it builds the shader.
        if (getWidth() > 0 && getHeight() > 0) {
            waveShader = null;
            createWaveShader();
            invalidate();
        }
    }

    /**
     * Set wave length to ratio of view width.
     *
     * @param waveLengthRatio Wave length ratio of view width.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        // Read by onDraw at the next redraw; unlike the other ratio setters, this one does not
        // invalidate.
        this.waveLengthRatio = waveLengthRatio;
    }

    /**
     * Shift the wave horizontally according to <code>waveShiftRatio</code>.
     *
     * @param waveShiftRatio Should be 0.0 ~ 1.0. Default is 0.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        // Redraws only when the value changes, so repeated calls with the same ratio cause no
        // work.
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    /**
     *   view的形状.
     */
    public enum ShapeType {
        /**
         * 圆
         */
        CIRCLE,
        /**
         * 方
         */
        SQUARE
    }
}

/*
 * Animated view that fills the area under two overlapping wave curves, whose baseline sits at
 * progress percent of the height measured from the bottom. onSizeChanged creates the paths and
 * paints. Each onDraw builds both waves from quadratic curves, fills them, moves their start
 * points for the next frame and posts another redraw after refreshDelay ms, so the animation keeps
 * itself going. setProgress changes the fill level and redraws.
 */
package nox.clean.activity.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class WaterWaveView2 extends View {
    //振幅
    private int amplitude1 = 100;
    private int amplitude2 = 80;
    //水波长度
    private int waveLength1 = 178;
    private int waveLength2 = 150;
    //view的宽度、高度
    private int width, height;
    //路径
    private Path wavePath1;//波浪1路径
    private Path wavePath2;//波浪2路径
    private Path clipPath;
    //画笔
    private Paint wavePaint1;//波浪1画笔
    private Paint wavePaint2;//波浪2画笔
    private Paint borderPaint;//边框画笔
    private Paint textPaint;//文字画笔
    //刷新延时
    private int refreshDelay = 100;
    //每次平移量
    private int shift1 = 40, shift2 = 40;
    /**
     * Start points of the two waves. x stays left of 0 once the first frame has run and moves by
     * the shift each frame; y is recomputed from progress on every onDraw.
     */
    private Point wavePoint1, wavePoint2;
    //进度
    private int progress = 90;
    private boolean animating = true;
    public WaterWaveView2(Context context) {
        super(context);
    }

    public WaterWaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterWaveView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses the offered size for EXACTLY and AT_MOST specs and the default only for UNSPECIFIED.
     * Example: wrap_content inside a 1080 px parent gets 1080, not 400.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result;
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = defaultSize;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is added and then reset on every frame, so the clip always matches the current
        // width and height.
        clipPath.addRect(0, 0, width, height, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawPath(clipPath, borderPaint);
        clipPath.reset();

        int maxi1 = 8;
        // Baseline from progress: at height 400 and progress 90, y = 400 - 0.9*400 = 40, so the
        // water covers the lower 90%.
        wavePoint1.y = (int) (height - progress / 100.0D * height);
        wavePath1.moveTo(wavePoint1.x, wavePoint1.y);
        int j = 1;
        // Eight quadratic segments, each 2*waveLength wide, with the control point alternating
        // above and below the baseline. With waveLength1 178 the path spans 8*356 = 2848 px from
        // wavePoint1.x.
        for (int i = 1; i <= maxi1; i++) {
            if (i % 2 == 0) {
                wavePath1.quadTo(wavePoint1.x + waveLength1 * j, wavePoint1.y + amplitude1, wavePoint1.x + waveLength1 * 2 * i, wavePoint1.y);
            } else {
                wavePath1.quadTo(wavePoint1.x + waveLength1 * j, wavePoint1.y - amplitude1, wavePoint1.x + waveLength1 * 2 * i, wavePoint1.y);
            }
            j += 2;
        }
        // Runs the path down to the bottom corners and back, so the fill covers everything under
        // the curve.
        wavePath1.lineTo(width, height);
        wavePath1.lineTo(wavePoint1.x, height);
        wavePath1.lineTo(wavePoint1.x, wavePoint1.y);
        wavePath1.close();
        canvas.drawPath(wavePath1, wavePaint1);


        int maxi2 = 8;
        wavePoint2.y = (int) (height - progress / 100.0D * height);
        wavePath2.moveTo(wavePoint2.x, wavePoint2.y);
        int k = 1;
        for (int i = 1; i <= maxi2; i++) {
            if (i % 2 == 0) {
                // Wave 2 uses the opposite sign pattern, starting with a trough where wave 1
                // starts with a crest, and uses a shorter wavelength of 150.
                wavePath2.quadTo(wavePoint2.x + waveLength2 * k, wavePoint2.y - amplitude2, wavePoint2.x + waveLength2 * 2 * i, wavePoint2.y);
            } else {
                wavePath2.quadTo(wavePoint2.x + waveLength2 * k, wavePoint2.y + amplitude2, wavePoint2.x + waveLength2 * 2 * i, wavePoint2.y);
            }
            k += 2;
        }
        wavePath2.lineTo(width, height);
        wavePath2.lineTo(wavePoint2.x, height);
        wavePath2.lineTo(wavePoint2.x, wavePoint2.y);
        wavePath2.close();
        canvas.drawPath(wavePath2, wavePaint2);


        // Once the next shift would reach 0 or beyond, x jumps back by four wavelengths, which is
        // one full up-and-down cycle, so the shape looks unchanged. Example: 0 becomes -712, then
        // -672 after the shift, and the left edge stays covered.
        if (wavePoint1.x + shift1 >= 0) {
            wavePoint1.x -= waveLength1 * 4;
        }
        wavePoint1.x += shift1;
        // The paths are rebuilt from scratch each frame, so they must be cleared after drawing or
        // the segments would pile up.
        wavePath1.reset();


        if (wavePoint2.x + shift2 >= 0) {
            wavePoint2.x -= waveLength2 * 4;
        }
        wavePoint2.x += shift2;
        wavePath2.reset();

        // Each onDraw posts the next frame, so redrawing repeats every refreshDelay ms while the
        // view is drawn.
        postInvalidateDelayed(refreshDelay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 400 px is used only when the parent gives no bound.
        width = measureDimension(400, widthMeasureSpec);
        height = measureDimension(400, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Creates everything onDraw dereferences, so onDraw relies on a size change having
        // happened first.
        wavePoint1 = new Point(0, height / 2);
        wavePoint2 = new Point(0, height / 2);
        wavePath1 = new Path();
        clipPath = new Path();
        wavePaint1 = new Paint();
        wavePaint1.setAntiAlias(true);
        wavePaint1.setStyle(Paint.Style.FILL);
        wavePaint1.setColor(Color.parseColor("#0cffffff"));
        wavePath2 = new Path();
        wavePaint2 = new Paint();
        wavePaint2.setAntiAlias(true);
        wavePaint2.setStyle(Paint.Style.FILL);
        wavePaint2.setColor(Color.parseColor("#0cffffff"));
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#00ffffff"));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
    /**
     * Accepts 0 to 100 inclusive and redraws; any other value throws RuntimeException with the
     * range in its message.
     */
    public void setProgress(int progress) {
        if (progress <= 100 && progress >= 0) {
            this.progress = progress;
            invalidate();
        } else {
            throw new RuntimeException(this.getClass().getName() + "进度值须在[0,100]");
        }
    }
}

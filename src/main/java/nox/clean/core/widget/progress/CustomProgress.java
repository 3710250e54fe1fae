/*
 * Draws a 270° arc gauge: a full-length track arc and, over it, a progress arc whose sweep is
 * progress divided by totalProgress times 270°. The constructor reads the XML attributes first and
 * only then builds the paints, because each paint takes its colour and stroke width from those
 * fields. setProgress stores the value and asks for a redraw, while setTotalProgress only stores
 * its value.
 */
package nox.clean.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import nox.clean.R;

public class CustomProgress extends View {
    private float size;//圆的大小
    private float strokeWidth ;//绘制圆弧的线宽度
    private Paint trackPaint ;//背景色圆 画笔
    private Paint progressPaint ;//进度圆 画笔
    private Paint centerPaint;//中心圆 画笔
    private int trackColor;//背景圆 颜色
    private int progressColor;//进度圆 颜色
    private int centerColor;//中心圆 颜色
    private int totalProgress;//最大进度
    private int progress;//当前进度
    private float radius ; //半径
    private int centerX;//中心X坐标
    private int centerY;//中心Y坐标


    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();


    }

    private void initPaints(){
        // SRC_OVER is the usual compositing mode, so the track blends normally onto its layer.
        PorterDuffXfermode xfermode=new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        // Round caps extend each arc end by half the stroke width past its nominal angle.
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setXfermode(xfermode);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Must run before initPaints, since the paints copy the colours and stroke width set here.
     */
    private void initAttributes(Context context, AttributeSet attributes) {
        // No default style attribute or resource is passed, so values come only from the XML
        // attributes and the theme, or else the defaults below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributes,
                R.styleable.CustomProgress,
                0, 0
        );
        // getDimension returns pixels, so the defaults 300 and 20 are raw pixels, not dp.
        size = typedArray.getDimension(R.styleable.CustomProgress_size, 300);
        strokeWidth = typedArray.getDimension(R.styleable.CustomProgress_strokeWidth, 20);
        trackColor = typedArray.getColor(R.styleable.CustomProgress_trackColor, Color.BLUE);
        progressColor = typedArray.getColor(R.styleable.CustomProgress_progressColor, Color.RED);
        totalProgress = typedArray.getInt(R.styleable.CustomProgress_totalProgress, 100);
        centerColor =typedArray.getColor(R.styleable.CustomProgress_centerColor, Color.WHITE);
        typedArray.recycle();

         // With the defaults, radius = 300 + 20/2 = 310 px, so the arc's centre line sits 310 px
         // from the view centre inside a 620 px square.
         radius =  size + strokeWidth/2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The centre is recomputed on every draw, so the gauge follows any size change after
        // layout.
        centerX = width/2;
        centerY = height/2; //获取圆心的y坐标
        canvas.drawColor(Color.TRANSPARENT);//清空画布

        // The track is drawn on an offscreen layer. restoreToCount composites it back onto the
        // canvas.
        int id=canvas.saveLayer(0,0,getWidth(),getHeight(),null,Canvas.ALL_SAVE_FLAG);
        //当前画布画一个初始填充的弧

        RectF oval = new RectF();
        oval.left = (centerX-radius);
        oval.top = (centerY-radius);
        // Equals centerX + radius, so the oval is a square of side 2 × radius centred on the view.
        oval.right = radius*2+(centerX-radius);
        oval.bottom =radius*2+(centerY-radius)  ;
        // The track runs the whole 270° of the gauge from -225°, under the progress arc.
        canvas.drawArc(oval, -225, 270 , false, trackPaint);
        canvas.restoreToCount(id);
        //画当前进度
        if (progress > 0) {
            RectF oval2 = new RectF();
            oval2 .left = (centerX-radius);
            oval2 .top = (centerY-radius);
            oval2.right = radius*2+(centerX-radius);
            oval2.bottom =radius*2+(centerY-radius)  ;
            // The float cast avoids integer division: 25 of 100 sweeps 67.5°, where int division
            // would give 0. Angles run clockwise from three o'clock, so -225° is lower left and
            // the arc passes over the top. A progress above totalProgress sweeps past 270°.
            canvas.drawArc(oval2, -225, (float) progress / totalProgress * 270, false, progressPaint);
        }
    }

    /**
     * postInvalidate lets this be called from any thread and schedules onDraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
    /**
     * No redraw is requested, so a new total only shows on the next invalidate, such as the next
     * setProgress.
     */
    public void setTotalProgress(int totalProgress) {
        this.totalProgress= totalProgress;
    }
}

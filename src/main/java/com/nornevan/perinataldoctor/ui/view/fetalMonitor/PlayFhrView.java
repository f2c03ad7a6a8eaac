/*
 * Plots a recorded fetal heart rate trace and a contraction (toco) trace as line segments over a
 * tiled grid background, with clock and minute labels, in a horizontally scrollable view; it can
 * also render the whole recording into a half-scale off-screen bitmap. setDatas stores the samples
 * and start time and requests layout, and onLayout then turns the view height into the band
 * positions and pixel scales that onDraw, drawTime and drawFetalImage all read. Horizontal drags
 * scroll the view within [0, lineWidth] and report a position derived from the scroll offset to
 * PositionChangeListener; setTime maps such a position back to a scroll offset. postDrawFetalImage
 * relies on onMeasure and onLayout having run, because it uses widthSize, heightSize and the
 * layout scales.
 */
package com.nornevan.perinataldoctor.ui.view.fetalMonitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.TimeData;
import com.nornevan.perinataldoctor.utils.DPToPx;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PlayFhrView extends View {
 
	/**
	 * Touch modes kept in mode; dispatchTouchEvent only scrolls while mode is SCROLL.
	 */
	private static final int NONE = 0;
	private static final int ZOOM = 1;
	private static final int ZOOM_FINISH = 2;
	private static final int SCROLL = 3;
	private float oldDist = 1f;
	private int mode = 0;
	/**
	 * X of the previous touch event; each scroll step moves by the difference from it and then
	 * overwrites it.
	 */
	int last;
	
	public static interface PositionChangeListener{
		void positionChange(int second);
	}
	/** 全程距离*/
	private int lineWidth;
	private PositionChangeListener positionChangeListener;
	private notifyScrolledListener mNotifyListener;
	private MediaPlayer mediaPlayer;
	
	public interface OnDrawImageFinishedListener {
		void onDrawImageFinished(Bitmap bitmap);
	}
	
	
	/**
	 * Set by setDatas so that onLayout recomputes the scales and lineWidth even when the bounds
	 * have not changed.
	 */
	private boolean reloadData = false;
	/** 表格纵向格数 **/
	private final float hNum = 17.0f;

	/** 表格横向格数 **/
	private int wNum = 9;
	/** 曲线起点的横向格数 **/
	private float START_X_NUM = 3;

	/** 中断范围 **/
	private final int breakValue = 20;

	/** 胎心基线的最大值 **/
	private final int fhrMax = 210;
	/** 胎心基线的最小值 **/
	private final int fhrMin = 50;

	/** 宫缩的最大值 **/
	private final int tocoMax = 100;
	/** 宫缩的最小值 **/
	private final int tocoMin = 0;
	/** 图标高度 */
	private int iconHeight;
	private Canvas saveCanvas;
	private OnDrawImageFinishedListener onDrawImageFinishedListener;
	private int imageWidth;
	private Bitmap saveBitmap;
	private boolean drawFetalImage;
	private float timeBottom;
	private float timeTop;
	private float preTimeBottom;
	private int widthSize;
	private int heightSize;

	/**
	 * Equals screenWidth / maxSize after layout, so 360 samples fill one screen width.
	 */
	private float wide = 2;// 每个数据点的实际宽度
	/** 每屏的数据点数 */
	private int maxSize = 10 * 6 * 6;
	/** 组件宽*/
	private int screenWidth;
	/** 组件高*/
	private int screenHeight;
	/** 绘制胎心线的画笔 */
	private Paint mFhr1Paint;
	/** 绘制宫缩线的画笔 */
	private Paint mTocoPaint;
	/** 垂直分隔线 */
	private Paint  mVerticalLine;
	/** 绘制时间和'为的画笔 */
	private Paint textPaint;
	/** 绘制自动的Bitamap */
	private Bitmap autoBeatZdbmp;
	

	/** 胎动图标 */
	private Bitmap beatZdbmp;
	/** 背景图片 */
	private Bitmap bgBitmap;
	private Bitmap tocoBmp;
	/** 数据 */
	private TimeData[] datas;
	/** 时间刻度数 */
	private int timeSize;
	/** 胎心坐标范围 */
	private float fhrTop;
	private float fhrBottom;
	private float fhrVer;
	/** 宫缩坐标范围 */
	private float tocoTop;
	private float tocoBottom;
	private float tocoVer;
	/** 格子尺寸 */
	private int oneWidth;
	/** 格子的高度 */
	private float oneHeight;
	private float tableHeight;
	private Context context;
	/**开始时间 */
	private long time;
	private Calendar calendar;
	private int minute;
	private SimpleDateFormat simpleDateFormat;
	/**
	 * Pixel width of one time step in drawTime; onLayout sets it to oneWidth * START_X_NUM, which
	 * is also the x where the first sample is drawn.
	 */
	private float stepWidth;
	
	public PlayFhrView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// oneWidth must be set before onLayout, which derives screenWidth as 9 cells of this
		// width.
		oneWidth = DPToPx.dp2px(context,58);
		initPaint();
		initBitmap();
	}

	public PlayFhrView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public PlayFhrView(Context context) {
		this(context, null);
		this.context = context;
	}
	public void setOnDrawImageFinishedListener (OnDrawImageFinishedListener onDrawImageFinishedListener){
		this.onDrawImageFinishedListener = onDrawImageFinishedListener;
	}
	public void setDrawFetalImage(boolean drawFetalImage){
		this.drawFetalImage = drawFetalImage;
	}

	/** 初始化画笔 */
	private void initPaint() {
		simpleDateFormat = new SimpleDateFormat("HH:mm");
		float strokeWidth = context.getResources().getDimension(R.dimen.line_width);
		mFhr1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mFhr1Paint.setColor(context.getResources().getColor(R.color.black));
		mFhr1Paint.setStrokeWidth(strokeWidth);

		mTocoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTocoPaint.setColor(context.getResources().getColor(R.color.black));
		mTocoPaint.setStrokeWidth(strokeWidth);

		float width1 = context.getResources().getDimension(R.dimen.line_width);
		mVerticalLine= new Paint(Paint.ANTI_ALIAS_FLAG);
		mVerticalLine.setColor(context.getResources().getColor(R.color.lightskyblue));
		mVerticalLine.setStrokeWidth(width1);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);    //居中对齐
		textPaint.setStrokeWidth(2);
	}
	/**
	 * Thins the three line paints to the line_width1 dimension; text size is left unchanged.
	 */
	public void setPaintSmallWidth(){
		float width1 = context.getResources().getDimension(R.dimen.line_width1);
		mFhr1Paint.setStrokeWidth(width1);
		mTocoPaint.setStrokeWidth(width1);
		mVerticalLine.setStrokeWidth(width1);
	}

	/** 初始化所需图片的Bitmap */
	private void initBitmap() {
		autoBeatZdbmp = BitmapFactory.decodeResource(getResources(), R.drawable.automatic_ico);
		beatZdbmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fetal_movement);
		bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fhr_monitor_toco3);
		tocoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.restore_ico);
	}

	public void setDatas(TimeData[] datas,long time) {
		this.reloadData = true;
		this.datas = datas;
		this.time = time;
		// One time label per 120 samples plus one, e.g. 250 samples give 2 + 1 = 3; drawTime skips
		// label indices above this.
		this.timeSize = datas.length / 120 + 1;
		calendar = Calendar.getInstance();
		invalidate();
		super.requestLayout();
	}

	/**
	 * Takes both spec sizes as they are, whatever the mode; widthSize and heightSize are stored
	 * for sizing the off-screen image.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		widthSize = MeasureSpec.getSize(widthMeasureSpec);
		heightSize = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(widthSize,heightSize);
	}


	/**
	 * Derives every coordinate used for drawing; runs the body only on a bounds change or after
	 * setDatas.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed || reloadData) {
			screenHeight = (int) ((bottom - top) * 1);
			screenWidth = oneWidth * wNum;
			// With wNum 9 and START_X_NUM 3 this is exactly screenWidth / 3, the x of the cursor
			// line and of the first sample.
			stepWidth = oneWidth *START_X_NUM;
			maxSize=10 * 6 * 6;
			preTimeBottom = DensityUtil.dp2px(context, 20);
			tableHeight = screenHeight - preTimeBottom;

			// Bands are fractions of a 760-unit table: with tableHeight 760 the heart rate band
			// spans 18 to 488 and fhrVer = 470 / 160 = 2.9375 px per unit.
			fhrTop = tableHeight * (18f / 760f);
			fhrBottom = tableHeight * (488f / 760f);
			fhrVer = (fhrBottom - fhrTop) / (fhrMax - fhrMin);

			tocoTop = tableHeight * (530f / 760f);
			tocoBottom = tableHeight * (743f / 760f);
			tocoVer = (tocoBottom - tocoTop) / (tocoMax - tocoMin);

			oneHeight = tableHeight / hNum;
			// timeTop is below the toco band and holds the minute labels; timeBottom is above the
			// toco band and holds the clock labels.
			timeTop = tocoBottom + DensityUtil.dp2px(context, 12);
			timeBottom = tocoTop - DensityUtil.dp2px(context, 6);

			// Example: oneWidth 174 px gives screenWidth 1566 and wide 1566 / 360 = 4.35 px per
			// sample.
			wide = (float) (screenWidth * 1.0 / maxSize);
									
			// Largest scroll offset: it puts the last sample under the cursor line, e.g. 1001
			// samples at 4.35 px give 4350.
			lineWidth = datas == null?0:(int) (wide * (datas.length - 1));
		}
	}

	@SuppressLint("DrawAllocation") 
	@Override
	protected void onDraw(Canvas canvas) {
		int scrollX = getScrollX();
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			// Draws three background tiles starting at the page that contains scrollX, e.g.
			// scrollX 2000 with screenWidth 1566 covers 1566 to 6264.
			Rect rect = new Rect(scrollX/ screenWidth * screenWidth, 0,(scrollX / screenWidth +1) * screenWidth, (int) tableHeight);
			canvas.drawBitmap(bgBitmap, null, rect, null);
		}
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			// The second and third tiles start 3 px early so they overlap the previous tile.
			Rect rect = new Rect((scrollX / screenWidth + 1) * screenWidth - 3, 0,
					(scrollX / screenWidth  + 2) * screenWidth,  (int) tableHeight);
			canvas.drawBitmap(bgBitmap, null, rect, null);
		}
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			Rect rect = new Rect((scrollX / screenWidth + 2) * screenWidth - 3, 0,
					(scrollX / screenWidth + 3) * screenWidth, (int) tableHeight);
			canvas.drawBitmap(bgBitmap, null, rect, null);
		}
		
		int scrollX1 = getScrollX();
		// Vertical cursor line one third across the visible area; the sample under it is scrollX /
		// wide.
		canvas.drawLine(scrollX1 + screenWidth/3.0f,8, scrollX1 + screenWidth/3.0f, tableHeight-8, this.mVerticalLine);
		drawTime(canvas,scrollX1,true);
		
		if (datas != null) {
			int length = datas.length;
			for (int i = 1; i < length; i++) {
				int heartRate1 = datas[i - 1].heartRate;
				int heartRate2 = datas[i].heartRate;
				// 宫缩
				int tocoWave1 = datas[i - 1].tocoWave;
				int tocoWave2 = datas[i].tocoWave;
				// 状态位
				int status1 = datas[i].status1;
				// Sample i sits at i * wide to the right of the screenWidth / 3 start offset, so
				// at scroll 0 sample 0 lies on the cursor line.
				float x1 = (i - 1) * wide + oneWidth*START_X_NUM;
				float x2 = i * wide + oneWidth*START_X_NUM;
				float y1_heartRate1 = fhrToValue(heartRate1);
				float y2_heartRate2 = fhrToValue(heartRate2);

				float y1_tocoWave = tocoToValue(tocoWave1);
				float y2_tocoWave = tocoToValue(tocoWave2);

				BigDecimal bigDecimal = new BigDecimal(heartRate1 - heartRate2);

				// Jumps larger than breakValue are shown as a single point instead of a connecting
				// line, e.g. 140 to 165 differs by 25 and draws only the point at x2.
				boolean flag = bigDecimal.abs().intValue() <= breakValue;
				// A heart rate segment is drawn only when both ends lie within 50..210; toco
				// segments are always drawn.
				if (heartRate1 >= fhrMin && heartRate1 <= fhrMax && heartRate2 >= fhrMin && heartRate2 <= fhrMax) {
					if (flag) {
						canvas.drawLine(x1, y1_heartRate1, x2, y2_heartRate2, mFhr1Paint);
					} else {
						// 点
						canvas.drawPoint(x2, y2_heartRate2, mFhr1Paint);
					}
				}
				// 宫缩
				canvas.drawLine(x1, y1_tocoWave, x2, y2_tocoWave, mTocoPaint);
				// 自动按压
				if (datas[i].beatZd != 0) {
					// 画bitmap
					canvas.drawBitmap(autoBeatZdbmp, x2 - wide / 2, fhrToValue(56), null);
				}
				// 胎动
				if (datas[i].beatBd == 1) {
					if(beatZdbmp != null && !beatZdbmp.isRecycled()) {
						// 画bitmap
						canvas.drawBitmap(beatZdbmp, x2 - wide / 2, fhrToValue(211), null);
					}
				}
				// The restore icon is drawn at the first segment and at every sample whose status1
				// has bit 0x10 set, centred on toco value 10 using iconHeight.
				if(i== 1 || (status1&0x10) !=0) {
					canvas.drawBitmap(tocoBmp, x2 - wide / 2,tocoToValue(10) - iconHeight / 2.0f, null);
				}
			}
		}
	}

	/**
	 * Builds the bitmap and canvas once and reuses them, so later calls keep the size computed
	 * from the sample count at the first call.
	 */
	public void postDrawFetalImage(){
		if(datas ==null){
			return;
		}
		if(saveBitmap ==null){
			imageWidth = widthSize*2;
			// Two view widths by default, or one per 240 samples plus one, e.g. 600 samples give 3
			// * widthSize.
			if(datas.length >240){
				imageWidth =(datas.length/240+1)*widthSize;
			}

			// The bitmap is half size in each direction and uses RGB_565 without alpha.
			saveBitmap = Bitmap.createBitmap( (int) (imageWidth * 0.5f), (int) (heightSize * 0.5f), Bitmap.Config.RGB_565);
		}
		if(saveCanvas == null){
			saveCanvas = new Canvas(saveBitmap);
		}
		saveCanvas.save();
		// Scaling by 0.5 lets drawFetalImage draw in full-size view coordinates into the half-size
		// bitmap.
		saveCanvas.scale(0.5f, 0.5f);
		drawFetalImage(saveCanvas);
		saveCanvas.restore();

	}
	/**
	 * Labels grid steps around the scroll position: step i gets the start time plus i minutes
	 * above the toco band and i followed by an apostrophe below it, both at x = screenWidth / 3 +
	 * stepWidth * i.
	 */
	public void drawTime(Canvas canvas, int scrollX, boolean isShow) {
		if(calendar ==null){
			return;
		}
		// With the layout values viewCount is 9 * oneWidth / (3 * oneWidth) = 3, so steps start -
		// 3 to start + 2 are considered.
		int start = (int) (scrollX / stepWidth);//当前滚动位置对应的格数
		int viewCount = (int)(screenWidth*2/stepWidth) / 2;//每屏的个数
		if( !isShow ){
			// For the off-screen image every step from 0 across imageWidth is labelled instead of
			// a window around the scroll position.
			viewCount = (int)(imageWidth*2 /stepWidth) / 2;
			start = 0;
		}
	    // Label interval in steps; with screenWidth / 3 equal to stepWidth this is 1, so every
	    // step is labelled.
	    int n = (int)(screenWidth/3/stepWidth);//每隔几格显示一次时间
		int first = Math.max(start - viewCount, 0);
		int last = start + viewCount;
		for (int i = first; i < last; i++) {
			Log.i("drawTime","i=="+i+"    size="+timeSize+"    multiple=="+n);

			if (i % n == 0 &&  i <= timeSize) {
				calendar.setTimeInMillis(time);
				minute = calendar.get(Calendar.MINUTE);
				// Calendar is lenient, so minutes past 59 carry into the hour, e.g. 10:58 plus 3
				// becomes 11:01.
				calendar.set(Calendar.MINUTE, minute + i);
				String str = simpleDateFormat.format(calendar.getTime());//该刻度的时刻
				canvas.drawText(str, screenWidth/3.0f+stepWidth * i, timeBottom, textPaint);
				canvas.drawText(i + "'", screenWidth/3.0f+stepWidth * i, timeTop, textPaint);
			}
		}
	}
	/**
	 * Paints white, tiles the background imageWidth / screenWidth + 1 times from x 0, then labels
	 * and plots every sample the same way onDraw does.
	 */
	private void drawFetalImage(Canvas canvas) {
		canvas.drawColor(getResources().getColor(R.color.white));

		int scrollX = 0;
		int floor = scrollX / screenWidth;
		int count = (floor + 1) * screenWidth - floor * screenWidth;
		// count reduces to screenWidth, so e.g. imageWidth 3132 with screenWidth 1566 gives num 2
		// and three tiles.
		int num = imageWidth / count;
		for(int i = 0; i <= num;i++){
			if (bgBitmap != null && !bgBitmap.isRecycled()) {
				Rect rect = new Rect((scrollX / screenWidth + i) * screenWidth, 0,
						(scrollX / screenWidth + i +1) * screenWidth,  (int) tableHeight);
				canvas.drawBitmap(bgBitmap, null, rect, null);
			}
		}
		drawTime(canvas, getScrollX(), false);
		if (datas != null) {
			int length = datas.length;
			for (int i = 1; i < length; i++) {
				int heartRate1 = datas[i - 1].heartRate;
				int heartRate2 = datas[i].heartRate;
				// 宫缩
				int tocoWave1 = datas[i - 1].tocoWave;
				int tocoWave2 = datas[i].tocoWave;
				// 状态位
				int status1 = datas[i].status1;
				float x1 = (i - 1) * wide + oneWidth*START_X_NUM;
				float x2 = i * wide +oneWidth* START_X_NUM;
				float y1_heartRate1 = fhrToValue(heartRate1);
				float y2_heartRate2 = fhrToValue(heartRate2);

				float y1_tocoWave = tocoToValue(tocoWave1);
				float y2_tocoWave = tocoToValue(tocoWave2);

				BigDecimal bigDecimal = new BigDecimal(heartRate1 - heartRate2);

				boolean flag = bigDecimal.abs().intValue() <= breakValue;
				if (heartRate1 >= fhrMin && heartRate1 <= fhrMax && heartRate2 >= fhrMin && heartRate2 <= fhrMax) {
					if (flag) {
						canvas.drawLine(x1, y1_heartRate1, x2, y2_heartRate2, mFhr1Paint);
					} else {
						// 点
						canvas.drawPoint(x2, y2_heartRate2, mFhr1Paint);
					}
				}
				// 宫缩
				canvas.drawLine(x1, y1_tocoWave, x2, y2_tocoWave, mTocoPaint);
				// 自动按压
				if (datas[i].beatZd != 0) {
					// 画bitmap
					canvas.drawBitmap(autoBeatZdbmp, x2 - wide / 2, fhrToValue(56), null);
				}
				// 胎动
				if (datas[i].beatBd == 1) {
					if(beatZdbmp != null && !beatZdbmp.isRecycled()) {
						// 画bitmap
						canvas.drawBitmap(beatZdbmp, x2 - wide / 2, fhrToValue(211), null);
					}
				}
				if(i == 1 || (status1&0x10) !=0) {
					canvas.drawBitmap(tocoBmp, x2 - wide / 2,tocoToValue(10) - iconHeight / 2.0f, null);
				}

			}

		}
		
		// The callback fires only when drawing into the off-screen canvas, handing over the filled
		// saveBitmap.
		if(canvas ==saveCanvas && onDrawImageFinishedListener != null){
			onDrawImageFinishedListener.onDrawImageFinished(saveBitmap);
		}
	}
	/**
	 * Decodes the resource with default options and returns the decoded height that BitmapFactory
	 * writes into options.outHeight.
	 */
	public int getIconHeight(int iconId){
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),iconId,options);
	    int height = options.outHeight;
	    return height;
	
	}
	/** 转换胎心值 */
	private float fhrToValue(int value) {
		// Maps a heart rate to y with higher values higher up: 210 gives fhrTop, 50 gives
		// fhrBottom, and 140 at tableHeight 760 gives 18 + 2.9375 * 70 = 223.6.
		return fhrTop + fhrVer * (fhrMax - value);
	}

	/** 转换宫缩值 */
	private float tocoToValue(int value) {
		// Same mapping for toco: at tableHeight 760, tocoVer is 2.13 and value 10 gives 530 + 2.13
		// * 90 = 721.7.
		return tocoTop + tocoVer * (tocoMax - value);
	}

	/**
	 * Handles all touch input itself and returns true, so the view consumes every event it
	 * receives.
	 */
	@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			
			
			int marsk =event.getAction() & event.getActionMasked();
			switch (marsk ){
			case MotionEvent.ACTION_POINTER_UP:
				//两个点的时候进入
				if (mode == ZOOM) {
					mode = NONE;
				}
				break;
			// A new gesture starts as NONE and records the starting x.
			case MotionEvent.ACTION_DOWN:
				mode = NONE;
				last = (int)event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				
				// Once a move arrives, the parent is asked not to intercept the rest of the
				// gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
				// Moves within 10 px of last are ignored; because last changes only while
				// scrolling, a drag must first exceed 10 px from the down point.
				if ((Math.abs(event.getX() - last)) > 10){
					mode = SCROLL;
				}else {
					mode = NONE;
				}
				// 继续执行滚动处理
			case MotionEvent.ACTION_UP:
				// ACTION_MOVE falls through to here, so the scroll step runs for moves and for the
				// final up event.
				if(mode==SCROLL) {
					int scrollX = getScrollX();
					int x = (int) event.getX();
					int dx = last - x;
					last = x;
					int withScrollX=scrollX + dx;
					// Clamps to [0, lineWidth]; dragging left (dx > 0) advances toward later
					// samples.
					withScrollX = withScrollX < 0 ?(0): ((withScrollX >lineWidth?lineWidth:withScrollX));
					// The clamped offset, including 0, is passed to setPostion.
					if(withScrollX>=0) {
						setPostion(withScrollX);
					}
				}
				break;
			}
			// Returning true keeps this view receiving the rest of each gesture.
			return true;
		}

	/**
	 * Scrolls and reports the sample under the cursor line times 500 to the listener.
	 */
	private void setPostion(int moveX) {
		scrollTo(moveX, 0);

		// Example: moveX 435 with wide 4.35 is sample 100, reported as 50000.
		int loc = (int)(moveX * 500 / wide);
		
		if(positionChangeListener != null) {
			positionChangeListener.positionChange(loc);
		}
	}
	/**
	 * Inverse of the value reported by setPostion: 50000 with wide 4.35 scrolls to 435; it neither
	 * clamps nor notifies the listener.
	 */
	public void setTime(int second) {
		int moveX = (int)(second*wide/500);
        scrollTo(moveX, 0);
	}
	
	/**
	 * Scrolls so that the last sample sits under the cursor line.
	 */
	public void scrollEnd() {
		scrollTo(lineWidth, 0);
	}
	/**
	 * Listener type stored by setNotifycrolledListener.
	 */
	public static interface notifyScrolledListener{
		void notifyScrolled(int scrollX);
	}
	public void setNotifycrolledListener(notifyScrolledListener l) {
		this.mNotifyListener=l;
	}
	/**
	 * 两指间距
	 */
	private float spacing(MotionEvent event) {
		// Distance between the first two pointers; the event must carry at least two pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public void setPositionChangeListener(PositionChangeListener positionChangeListener) {
		this.positionChangeListener = positionChangeListener;
	}

	/** 释放Bitmap */
	public void reaseBitmap() {
		// Recycles and nulls the movement and background bitmaps; onDraw and drawFetalImage check
		// both for null or recycled before drawing them.
		if (beatZdbmp != null) {
			beatZdbmp.recycle();
			beatZdbmp = null;
		}
		if (bgBitmap != null) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
	}


}

package com.ellerix.kidsguard.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.kidsguard.base.ArrayWheelAdapter;

/**
 * A wheel picker. It is itemsVisibleCount rows tall and shows the adapter's items as text, the
 * centre row (the current item) in textColorCenter between two divider lines, the others fading
 * towards the edges. A drag or fling scrolls it, a tap on a row scrolls that row to the centre;
 * when it comes to rest on a row it reports that row's index to the OnItemSelectedListener.
 * Setting currentItem moves the wheel without a report. A cyclic wheel wraps from the last item to
 * the first.
 */
public class IWheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final GestureDetector mGestures;
    private final float mTextMargin;
    private ArrayWheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mVisibleCount = 5;
    private float mLineSpacingMultiplier = 1.6f;
    private int mDividerColor = 0xFFD5D5D5;
    private int mTextColorCenter = 0xFF2A2A2A;
    private boolean mCyclic = true;
    private int mGravity = Gravity.CENTER;
    /** Scroll position in rows: n puts item n on the centre line (a cyclic wheel may go past either end). */
    private float mPosition;

    public IWheelView(Context context) {
        this(context, null);
    }

    public IWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mTextMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                moveTo(mPosition + dy / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float vx, float vy) {
                float ih = itemHeight();
                int maxY = mCyclic ? Integer.MAX_VALUE / 2 : Math.round((count() - 1) * ih);
                mScroller.fling(0, Math.round(mPosition * ih), 0, Math.round(-vy), 0, 0, mCyclic ? -maxY : 0, maxY);
                mScroller.setFinalY(Math.round(Math.round(mScroller.getFinalY() / ih) * ih));
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                int rows = Math.round((e.getY() - centreY()) / itemHeight());
                scrollTo(Math.round(mPosition) + rows);
                performClick();
                return true;
            }
        });
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setCurrentItem(getCurrentItem());
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    /** Horizontal placement of the text in the wheel: Gravity.LEFT, RIGHT or CENTER (also START/END). */
    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Nullable
    public ArrayWheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(@Nullable ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        setCurrentItem(getCurrentItem());
        requestLayout();
    }

    /** Index of the item on the centre line (0 while there are no items). */
    public int getCurrentItem() {
        return normalize(Math.round(mPosition));
    }

    /** Puts item index on the centre line at once, without telling the listener. */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mPosition = normalize(index);
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) return 0;
        return mCyclic ? Math.floorMod(index, n) : Math.max(0, Math.min(n - 1, index));
    }

    /** Row height: the text's line height (the text size where no font metrics are had) times lineSpacingMultiplier. */
    private float itemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float line = fm.descent - fm.ascent > 0 ? fm.descent - fm.ascent : mPaint.getTextSize();
        return Math.max(1f, line * mLineSpacingMultiplier);
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private void moveTo(float position) {
        mPosition = mCyclic ? position : Math.max(0, Math.min(count() - 1, position));
        invalidate();
    }

    /** Scrolls smoothly until row (not wrapped) is on the centre line. */
    private void scrollTo(int row) {
        float ih = itemHeight();
        int start = Math.round(mPosition * ih);
        int end = Math.round((mCyclic ? row : normalize(row)) * ih);
        mScroller.startScroll(0, start, 0, end - start, 250);
        postInvalidateOnAnimation();
    }

    /** Snaps to the nearest row, or, when on one already, keeps it and reports it. */
    private void settle() {
        int row = Math.round(mPosition);
        if (Math.abs(row - mPosition) * itemHeight() >= 1f) {
            scrollTo(row);
            return;
        }
        mPosition = normalize(row);
        invalidate();
        if (mListener != null && count() > 0) {
            mListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrY() / itemHeight());
            if (mScroller.isFinished()) {
                post(this::settle);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mPaint.measureText(String.valueOf(mAdapter.getItem(i))));
        }
        int width = (int) Math.ceil(widest + 2 * mTextMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float cy = centreY();
        int n = count();
        if (n > 0) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = -(fm.ascent + fm.descent) / 2f;
            float halfRows = Math.max(1f, getHeight() / ih / 2f);
            int gravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int first = (int) Math.floor(mPosition - halfRows) - 1;
            int last = (int) Math.ceil(mPosition + halfRows) + 1;
            for (int row = first; row <= last; row++) {
                int index = mCyclic ? Math.floorMod(row, n) : row;
                if (index < 0 || index >= n) continue;
                float y = cy + (row - mPosition) * ih;
                float distance = Math.abs(row - mPosition);
                int color = distance < 0.5f ? mTextColorCenter : TEXT_COLOR_OUT;
                float fade = Math.max(0.15f, 1f - distance / (halfRows + 0.5f));
                mPaint.setColor(color);
                mPaint.setAlpha(Math.round(Color.alpha(color) * fade));
                String text = String.valueOf(mAdapter.getItem(index));
                float textWidth = mPaint.measureText(text);
                float x;
                if (gravity == Gravity.LEFT) {
                    x = getPaddingLeft() + mTextMargin;
                } else if (gravity == Gravity.RIGHT) {
                    x = getWidth() - getPaddingRight() - mTextMargin - textWidth;
                } else {
                    x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - textWidth) / 2f;
                }
                canvas.drawText(text, x, y + baseline, mPaint);
            }
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, cy - ih / 2f, getWidth(), cy - ih / 2f, mPaint);
        canvas.drawLine(0, cy + ih / 2f, getWidth(), cy + ih / 2f, mPaint);
    }
}

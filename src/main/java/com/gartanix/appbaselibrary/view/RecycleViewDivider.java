/*
 * Item decoration for LinearLayoutManager lists that reserves a gap of mDividerHeight pixels after
 * each child and paints that gap. getItemOffsets and onDraw both branch on mOrientation, so the
 * reserved strip and the painted strip line up: below rows for VERTICAL, right of columns
 * otherwise. The constructor chosen decides what fills the strip, either a theme or resource
 * Drawable or a solid Paint colour, and the draw helpers paint whichever of the two is non-null.
 */
package com.gartanix.appbaselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that reserves space under each child (right of it in a HORIZONTAL list) and paints
 * a divider there, using a Drawable, a solid Paint colour, or both if both are set.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;//分割线的Drawable

    /**
     * Thickness of the gap in pixels; it is both the offset added after each child and the size of
     * the painted strip, and it stays 2 for the theme-divider constructor.
     */
    private int mDividerHeight = 2;//默认分割线高度为2px
    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    /**
     * Set only by the colour constructor; left null otherwise, which makes the draw helpers skip
     * drawRect.
     */
    private Paint mPaint;
    private int mDividerPaddingleft;
    private int mDividerPaddingTop;
    private int mDividerPaddingBottom;
    private int mDividerPaddingRight;

    public RecycleViewDivider(Context context, int orientation) {
        // Only this constructor validates the orientation; the other two store whatever value is
        // passed.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        // Reads the current theme's android:listDivider drawable; recycle returns the TypedArray
        // and must come after the read. A theme without that attribute leaves mDivider null, so
        // the 2px gap is still reserved but nothing is painted in it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The drawable's intrinsic height sets the gap; in a HORIZONTAL list the same value is
        // used as the strip's width.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight,
                              int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // Colour-only divider: mDivider stays null here, so only this anti-aliased filled
        // rectangle is drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offset goes on the bottom edge of a VERTICAL list's rows and on the right edge of a
        // HORIZONTAL list's, and the last child gets it too.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL draws a strip below each child, where getItemOffsets reserved it; any other
        // value draws a strip to the right of each child.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //绘制横向 item 分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The strip spans the parent's width inside its left and right padding, not just the
        // child's width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() -
                parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin, where getItemOffsets put the gap; e.g.
            // child bottom 100, bottomMargin 8 and height 2 give a strip from 108 to 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if(mPaint != null){
                canvas.drawRect(left,top,right,bottom,mPaint);
            }

        }
    }

    //绘制纵向 item 分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Mirror of drawHorizontal: the strip spans the parent's height inside its top and bottom
        // padding and sits just right of each child's right margin, mDividerHeight pixels wide.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() -
                parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if(mPaint != null){
                canvas.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }

    public int getmDividerPaddingleft() {
        return mDividerPaddingleft;
    }

    public void setmDividerPaddingleft(int mDividerPaddingleft) {
        this.mDividerPaddingleft = mDividerPaddingleft;
    }

    public int getmDividerPaddingTop() {
        return mDividerPaddingTop;
    }

    public void setmDividerPaddingTop(int mDividerPaddingTop) {
        this.mDividerPaddingTop = mDividerPaddingTop;
    }

    public int getmDividerPaddingBottom() {
        return mDividerPaddingBottom;
    }

    public void setmDividerPaddingBottom(int mDividerPaddingBottom) {
        this.mDividerPaddingBottom = mDividerPaddingBottom;
    }

    public int getmDividerPaddingRight() {
        return mDividerPaddingRight;
    }

    public void setmDividerPaddingRight(int mDividerPaddingRight) {
        this.mDividerPaddingRight = mDividerPaddingRight;
    }
}

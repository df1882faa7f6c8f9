// Small working replacement for ScratchView's ScratchTextView (not served here): a TextView whose text
// lies under a grey cover. Touch drags uncover a band along the finger's path, cell by cell of a
// COLUMNS x ROWS grid; the uncovered share is reported as it changes, and onRevealed fires once it
// reaches REVEAL_SHARE.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Touch-down and move events mark each still-covered cell whose centre lies within one sixth of
 * the view's smaller side of the segment drawn since the last touch point, and onDraw paints a
 * grey rectangle over every cell left covered. The listener hears only when the count grows, and
 * nothing here re-covers a cell or resets revealed.
 */
public class ScratchTextView extends TextView {
    private static final int COLUMNS = 24, ROWS = 12;
    private static final float REVEAL_SHARE = 0.5f;

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private final boolean[] uncovered = new boolean[COLUMNS * ROWS];
    private final Paint coverPaint = new Paint();
    private IRevealListener revealListener;
    private int uncoveredCount;
    private boolean revealed;
    private float lastX, lastY;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int before = uncoveredCount;
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        float brush = Math.min(getWidth(), getHeight()) / 6f;
        for (int i = 0; i < uncovered.length; i++) {
            if (!uncovered[i] && distanceToStroke((i % COLUMNS + 0.5f) * cellWidth, (i / COLUMNS + 0.5f) * cellHeight, x, y) <= brush) {
                uncovered[i] = true;
                uncoveredCount++;
            }
        }
        lastX = x;
        lastY = y;
        if (uncoveredCount != before) {
            invalidate();
            float share = uncoveredCount / (float) uncovered.length;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
                if (!revealed && share >= REVEAL_SHARE) {
                    revealed = true;
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    /** Distance from (px, py) to the segment from the last touch point to (x, y). */
    private float distanceToStroke(float px, float py, float x, float y) {
        float dx = x - lastX, dy = y - lastY, lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((px - lastX) * dx + (py - lastY) * dy) / lengthSquared));
        return (float) Math.hypot(px - lastX - t * dx, py - lastY - t * dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        for (int i = 0; i < uncovered.length; i++) {
            if (!uncovered[i]) {
                int column = i % COLUMNS, row = i / COLUMNS;
                canvas.drawRect(Math.round(column * cellWidth), Math.round(row * cellHeight),
                        Math.round((column + 1) * cellWidth), Math.round((row + 1) * cellHeight), coverPaint);
            }
        }
    }
}

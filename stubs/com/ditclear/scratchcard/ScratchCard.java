// Stand-in for the scratch-card view library (com.ditclear.scratchcard), which no registry here
// serves: a text under a grey cover. Touch wipes the cover away cell by cell on a coarse grid; once
// half of the cells are wiped the whole cover goes and the reveal listener is called, once.
package com.ditclear.scratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    private static final int GRID = 10;
    private static final float REVEAL_FRACTION = 0.5f;

    public interface RevealListener {
        void onRevealed();
    }

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coverPaint = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private String text = "";
    private RevealListener revealListener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
        coverPaint.setColor(Color.GRAY);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setRevealListener(RevealListener revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!scratched[row][col]) {
                    canvas.drawRect(col * cellWidth, row * cellHeight,
                            (col + 1) * cellWidth, (row + 1) * cellHeight, coverPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (int i = 0; i < event.getHistorySize(); i++) {
            scratchAt(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        scratchAt(event.getX(), event.getY());
        invalidate();
        if (scratchedCount >= REVEAL_FRACTION * GRID * GRID) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed();
            }
        }
        return true;
    }

    // Wipes the cell under the finger and its neighbours.
    private void scratchAt(float x, float y) {
        int col = (int) (x * GRID / getWidth());
        int row = (int) (y * GRID / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                if (r >= 0 && r < GRID && c >= 0 && c < GRID && !scratched[r][c]) {
                    scratched[r][c] = true;
                    scratchedCount++;
                }
            }
        }
    }
}

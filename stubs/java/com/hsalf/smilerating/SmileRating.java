/* Stand-in for the SmileRating library's SmileRating view (not served): a plain View drawing five
   faces, TERRIBLE to GREAT, each with its label; touching a face selects it and calls the listener
   with that face's constant. */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Draws five unmoving faces in equal cells across the padded width, fills the selected one amber,
 * and picks a face only when a touch is lifted, by which cell the touch is in. The library view
 * instead animates its faces and lets the selection be dragged between them.
 */
public class SmileRating extends BaseRating {

    private static final int FACE_COUNT = 5;
    private static final String[] LABELS = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private OnSmileySelectionListener smileySelectionListener;
    private int selectedSmiley = -1;
    private final float density;
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouthPath = new Path();

    public interface OnSmileySelectionListener {
        void onSmileySelected(@Smiley int smiley, boolean reselected);
    }

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        smileySelectionListener = listener;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (FACE_COUNT * 56 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (48 * density + 8 * density + textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) FACE_COUNT;
        float radius = Math.min(cellWidth * 0.4f, 24 * density);
        float centerY = getPaddingTop() + radius;
        for (int i = 0; i < FACE_COUNT; i++) {
            float centerX = getPaddingLeft() + cellWidth * i + cellWidth / 2f;
            facePaint.setColor(i == selectedSmiley ? 0xFFFFD54F : Color.LTGRAY);
            canvas.drawCircle(centerX, centerY, radius, facePaint);
            // eyes
            canvas.drawCircle(centerX - radius * 0.35f, centerY - radius * 0.25f, radius * 0.1f, linePaint);
            canvas.drawCircle(centerX + radius * 0.35f, centerY - radius * 0.25f, radius * 0.1f, linePaint);
            // mouth: bends down for TERRIBLE, flat for OKAY, up for GREAT
            float bend = (i - OKAY) * radius * 0.2f;
            float mouthY = centerY + radius * 0.35f;
            mouthPath.reset();
            mouthPath.moveTo(centerX - radius * 0.45f, mouthY);
            mouthPath.quadTo(centerX, mouthY + bend, centerX + radius * 0.45f, mouthY);
            canvas.drawPath(mouthPath, linePaint);
            canvas.drawText(LABELS[i], centerX, centerY + radius + 8 * density + textPaint.getTextSize(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) FACE_COUNT;
                int smiley = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
                smiley = Math.max(TERRIBLE, Math.min(GREAT, smiley));
                boolean reselected = smiley == selectedSmiley;
                selectedSmiley = smiley;
                invalidate();
                performClick();
                if (smileySelectionListener != null) {
                    smileySelectionListener.onSmileySelected(smiley, reselected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

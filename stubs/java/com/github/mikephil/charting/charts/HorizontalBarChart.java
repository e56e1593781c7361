/*
 * Stand-in for MPAndroidChart's HorizontalBarChart (the library is not served by the registries):
 * a view that keeps the data it is given and draws one plain horizontal bar per entry, in the row of its x index, the longest
 * value filling the width.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends View {
    private final Paint paint = new Paint();
    private BarData data;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Draws at once: the stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float max = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getVal());
        }
        float rowHeight = getHeight() / (float) Math.max(1, set.getEntryCount());
        for (int i = 0; i < set.getEntryCount() && max > 0; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            paint.setColor(set.getColor(i));
            float top = entry.getXIndex() * rowHeight + rowHeight / 4;
            canvas.drawRect(0, top, getWidth() * entry.getVal() / max, top + rowHeight / 2, paint);
        }
    }
}

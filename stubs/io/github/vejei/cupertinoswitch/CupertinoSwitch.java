// Stand-in for the CupertinoSwitch library's switch view (not served here): a plain on/off switch that draws
// a rounded track (green when on, grey when off) and a white thumb. A tap toggles it; each change of state is
// reported to the OnStateChangeListener through onSwitchOn/onSwitchOff and onChanged.
package io.github.vejei.cupertinoswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * State lives in one checked flag: setChecked ignores an unchanged value, else redraws and calls
 * onChanged before onSwitchOn or onSwitchOff. The default size is 51 by 31 dp, e.g. 102 by 62 px
 * at density 2.
 */
public class CupertinoSwitch extends View {

    public interface OnStateChangeListener {
        void onChanged(CupertinoSwitch view, boolean checked);

        void onSwitchOn(CupertinoSwitch view);

        void onSwitchOff(CupertinoSwitch view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnStateChangeListener listener;

    public CupertinoSwitch(Context context) {
        this(context, null);
    }

    public CupertinoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onChanged(this, checked);
            if (checked) {
                listener.onSwitchOn(this);
            } else {
                listener.onSwitchOff(this);
            }
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(51 * density), widthMeasureSpec),
                resolveSize(Math.round(31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.rgb(52, 199, 89) : Color.rgb(200, 200, 200));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float radius = h / 2 - h / 16;
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, radius, paint);
    }
}

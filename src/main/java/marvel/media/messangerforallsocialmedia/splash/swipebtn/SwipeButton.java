/*
 * Tracks a single drag on its own surface and moves the knob image horizontally with it. The
 * layout intercepts every touch, so the knob never receives events itself and all drag handling
 * happens in onTouchEvent. Release decides the state: the knob is either placed at the far end
 * with active set and the listener told, or animated back to zero with active cleared.
 * setDisabledStateNotAnimated resets the knob from code, with no animation and no listener call.
 */
package marvel.media.messangerforallsocialmedia.splash.swipebtn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import marvel.media.messangerforallsocialmedia.R;

/**
 * Swipe-to-confirm control: the view's own background is the track and a square sliding button
 * follows the finger. Released past 85% of the width it snaps to the end, becomes active and tells
 * the listener; otherwise it slides back to the start.
 */
public class SwipeButton extends RelativeLayout {
    private static final float ACTIVE_FRACTION = 0.85f;
    private ImageView slidingButton;
    private int buttonSize;
    private boolean active;
    private OnStateChangeListener onStateChangeListener;

    public SwipeButton(Context context) {
        super(context);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 56 dp in pixels: at density 2.0 the knob is 112 px square.
        buttonSize = (int) (56 * context.getResources().getDisplayMetrics().density);
        slidingButton = new ImageView(context);
        slidingButton.setImageResource(R.drawable.swipe_knob);
        LayoutParams params = new LayoutParams(buttonSize, buttonSize);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_START);
        params.addRule(CENTER_VERTICAL);
        addView(slidingButton, params);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void setSlidingButtonBackground(Drawable drawable) {
        slidingButton.setBackground(drawable);
    }

    public void setButtonBackground(Drawable drawable) {
        slidingButton.setBackground(drawable);
    }

    public void setDisabledStateNotAnimated() {
        // Cancels any running slide-back so it cannot move the knob after the reset.
        slidingButton.animate().cancel();
        slidingButton.setX(0);
        active = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Centres the knob under the finger and clamps it to 0..width-buttonSize; with
                // width 600 and knob 112, a finger at 580 gives 524, which is held at 488.
                float x = event.getX() - buttonSize / 2f;
                slidingButton.setX(Math.max(0, Math.min(x, getWidth() - buttonSize)));
                return true;
            case MotionEvent.ACTION_UP:
                // The button becomes active when the knob's right edge reaches 85% of the width:
                // with width 600 that is 510, so knob x must be at least 398.
                if (slidingButton.getX() + buttonSize >= getWidth() * ACTIVE_FRACTION) {
                    slidingButton.setX(getWidth() - buttonSize);
                    active = true;
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onStateChange(true);
                    }
                } else {
                    slidingButton.animate().x(0).setDuration(200).start();
                    active = false;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

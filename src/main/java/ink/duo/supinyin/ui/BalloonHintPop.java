/*
 * Popup that shows a key's hint bubble over the keyboard, either a single text or three texts with
 * one of them highlighted. The constructor inflates the bubble layout and keeps its three
 * TextViews. setText fills them and resizes the popup from a fresh measure. setLocation shows the
 * popup against the parent view and then moves it, and setSelectedSymbol marks which of the three
 * texts is pressed.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ink.duo.inputbase.model.KeyButtonData;
import ink.duo.supinyin.R;

public class BalloonHintPop extends PopupWindow {

    public class BalloonHintView extends LinearLayout {
        public BalloonHintView(Context context) {
            super(context);
        }
    }
    private View mParent;
    private LinearLayout mBalloonHintView;
    public BalloonHintPop(Context context, View parent) {
        super(context);
        mParent = parent;
        // init popup window
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
        setTouchable(false);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.bk_trans));
        // create view
        mBalloonHintView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.balloon_hint_view, null);
        mTv1 = mBalloonHintView.findViewById(R.id.ballon_hit1);
        mTv2 = mBalloonHintView.findViewById(R.id.ballon_hit2);
        mTv3 = mBalloonHintView.findViewById(R.id.ballon_hit3);
        // set content view
        setContentView(mBalloonHintView);
    }

    public void setLocation(int x, int y, int width, int height)
    {
        // showAtLocation at the origin attaches the window, and update then moves and resizes it
        // to the given rectangle. If the popup is already showing, showAtLocation returns at once,
        // so only update takes effect.
        showAtLocation(mParent, Gravity.LEFT | Gravity.TOP, 0, 0);
        update(x, y, width, height);
    }

    /**
     * Any other status leaves all three pressed states unchanged.
     */
    public void setSelectedSymbol(KeyButtonData.HintStatus hintStatus) {
        if (hintStatus == KeyButtonData.HintStatus.kThreeSymbolAt1
                ||
                hintStatus == KeyButtonData.HintStatus.kSingleSymbol) {
            mTv1.setPressed(true);
            mTv2.setPressed(false);
            mTv3.setPressed(false);
        } else if (hintStatus == KeyButtonData.HintStatus.kThreeSymbolAt2) {
            mTv1.setPressed(false);
            mTv2.setPressed(true);
            mTv3.setPressed(false);
        } else if (hintStatus == KeyButtonData.HintStatus.kThreeSymbolAt3) {
            mTv1.setPressed(false);
            mTv2.setPressed(false);
            mTv3.setPressed(true);
        }
    }

    TextView mTv1, mTv2, mTv3;
    public void setText(String text) {
        String[] str = new String[1];
        str[0] = text;
        setText(str);
    }
    public void setText(String[] text) {
        // An array of any other length skips both branches but is still remeasured below. One
        // entry detaches the second and third views. Three entries reattach each view only when
        // its parent is null, because addView on a view that already has a parent throws.
        // Appending mTv2 before mTv3 keeps their order.
        if (text.length == 1) {
            // 长按弹出气泡
            mTv1.setText(text[0]);
            mBalloonHintView.removeView(mTv2);
            mBalloonHintView.removeView(mTv3);
        } else if (text.length == 3) {
            // 快捷键气泡
            mTv1.setText(text[0]);
            mTv2.setText(text[1]);
            mTv3.setText(text[2]);
            if (mTv2.getParent() == null)
                mBalloonHintView.addView(mTv2);
            if (mTv3.getParent() == null)
                mBalloonHintView.addView(mTv3);
        }
        // re-calculate size
        mBalloonHintView.measure(66666666, 66666666);
        int width = mBalloonHintView.getMeasuredWidth();
        int height = mBalloonHintView.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        mBalloonHintView.invalidate();
    }
    public void invalidate() {
        mBalloonHintView.forceLayout();
        mBalloonHintView.invalidate();
    }
}

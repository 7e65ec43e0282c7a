/*
 * A keyboard key that reads its key codes, command name, commit text and upper label from XML
 * attributes into a KeyButtonData, draws the upper label on top of the normal text, and routes
 * touch events. Touch down records the position and the current button in KeyButtonData, starts
 * LongPressHandler tracking and notifies DEnv. Touch up either switches the symbol tab through
 * InputMainView or passes the event to DEnv. Each touch phase is also forwarded to the shared
 * LongPressHandler. All buttons share one static Paint for the upper label, and it is resized on
 * each draw.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.model.KeyButtonData;
import ink.duo.supinyin.R;

public class KeyButton extends AppCompatButton implements View.OnTouchListener,
        View.OnLongClickListener {

    /**
     * Attributes are read before the listeners are set, and a missing cmdname or committext
     * becomes an empty string, so both are non-null when construction ends.
     */
    public KeyButton(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mData = new KeyButtonData();

        //解析修改默认属性。
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyButton);
        mData.mUpperColor = a.getColor(R.styleable.KeyButton_uppertext_color, context.getColor(R.color.keyboard_lable_upper_color));
        // The default keycode of 0 adds nothing, leaving mKeyCodes as KeyButtonData created it.
        parseKeyCode(a.getInt(R.styleable.KeyButton_keycode, 0));
        mData.mCmdName = a.getString(R.styleable.KeyButton_cmdname);
        mData.mCommitText = a.getString(R.styleable.KeyButton_committext);
        mData.mCommitKeyevent = a.getBoolean(R.styleable.KeyButton_commitkeyevent, false);
        mData.setUpperText(a.getString(R.styleable.KeyButton_uppertext));
        mData.setUpperType(a.getString(R.styleable.KeyButton_uppertype));
        // recycle hands the TypedArray back to the system, so it must come after the last
        // attribute read.
        a.recycle();

        //设置TouchListener.
        setOnTouchListener(this);
        setOnLongClickListener(this);

        if (mData.mCmdName == null) {
            mData.mCmdName = "";
        }
        if (mData.mCommitText == null) {
            mData.mCommitText = "";
        }

    }

    /**
     * Expands multi-letter key codes into a sequence of single-letter codes: the ZH key adds the
     * codes for Z then H, and the ANG key adds A, N, G. Any other positive code is added as it is,
     * and codes below 1 are ignored. Every comparison is made against integer resources, so the
     * resource values decide which branch matches.
     */
    private void parseKeyCode(int keycode) {
        if (keycode < 1) {
            return;
        }

        if (keycode == getResources().getInteger(R.integer.KEYCODE_ZH)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_Z));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_H));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_CH)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_C));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_H));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_SH)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_S));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_H));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_ANG)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_A));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_G));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_ENG)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_E));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_G));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_ING)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_I));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_G));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_ONG)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_O));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_G));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_AND)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_A));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_D));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_OF)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_O));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_F));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_TO)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_T));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_O));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_THE)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_T));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_H));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_E));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_IN)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_I));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_N));
        } else if (keycode == getResources().getInteger(R.integer.KEYCODE_IS)) {
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_I));
            mData.mKeyCodes.add(getResources().getInteger(R.integer.KEYCODE_S));
        } else {
            mData.mKeyCodes.add(keycode);
        }
    }

    public KeyButton(KeyButton kb) {
        super(kb.getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected void textvieDraw(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw draws the main text first, so the upper label is painted over it.
        super.onDraw(canvas);

        //绘制upper text
        String uppertext = getData().getUpperShowText();
        if (!uppertext.isEmpty()) {
            // The label is centred horizontally in the padded box, with its top at the top
            // padding: fontMetrics.top is negative, so subtracting it moves the baseline down by
            // the ascent. For example, a left padding of 4, a box width of 100 and a text width of
            // 20 give x = 4 + 40 = 44.
            int boxw = getWidth() - getPaddingLeft() - getPaddingRight();
            int boxh = getHeight() - getPaddingTop() - getPaddingBottom();
            Paint paint = getKeybuttonUpperPaint(boxh);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            float textw = paint.measureText(uppertext);
            float x = getPaddingLeft() + (boxw - textw) / 2;
            float y = getPaddingTop() - fontMetrics.top;
            canvas.drawText(uppertext, x, y, paint);
        }

    }

    public KeyButtonData getData() {
        return mData;
    }

    /**
     * Returns true for every KeyButton event, so the view's own onTouchEvent is skipped; this is
     * why the pressed state is set by hand in the down, cancel and up branches.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyButton btn = (KeyButton) v;
        if (btn == null) {
            return false;
        }
        int OPCode = event.getActionMasked();

        // Coordinates come from the pointer that triggered this action; for a move, getActionIndex
        // gives 0.
        int pointerIndex = event.getActionIndex();
        int x = (int) event.getX(pointerIndex);
        int y = (int) event.getY(pointerIndex);
        if (OPCode == MotionEvent.ACTION_DOWN) {
            // 牢记状态，以用于通过与抬起时坐标位置比较来判定移动
            getData().setTouchDownXY(x, y);
            // On down, the button's data becomes the current one and the hint status is reset
            // before long-press tracking starts and DEnv is told, along with the meta state and
            // down time.
            KeyButtonData.setCurrentButtonData(getData());
            KeyButtonData.setHintStatus(KeyButtonData.HintStatus.kUnkonw);

            LongPressHandler.getLongPressHandler().onACTION_DOWN(this, x, y);
            btn.setPressed(true);
            DEnv.G().onKeyButtonTouchDown(btn.getData(), event.getMetaState(), event.getDownTime());

        } else if (OPCode == MotionEvent.ACTION_POINTER_DOWN) {
            LongPressHandler.getLongPressHandler().onACTION_POINTER_DOWN(this, x, y);
        } else if (OPCode == MotionEvent.ACTION_CANCEL) {
            LongPressHandler.getLongPressHandler().onACTION_CANCEL();
            btn.setPressed(false);
        } else if (OPCode == MotionEvent.ACTION_MOVE) {
            LongPressHandler.getLongPressHandler().onACTION_MOVE(x, y);
        } else if (OPCode == MotionEvent.ACTION_UP) {
            btn.setPressed(false);
            btn.getData().setTouchUpXY(x, y);
            // Symbol tab headers never reach DEnv's touch-up handler; they switch the tab in the
            // main view and end long-press tracking before returning, just as the other branch
            // ends it after DEnv.
            if (btn.getData().getCMD() == KeyButtonData.ButtonCmdType.SymbolTabItem) {
                // Tab头切换
                ((InputMainView) DEnv.G().getInputMainView()).switchSymbolTab(btn);
                LongPressHandler.getLongPressHandler().onACTION_UP();
                return true;
            } else {
                DEnv.G().onKeyButtonTouchUp(btn.getData(), event.getMetaState(), event.getDownTime());
            }
            LongPressHandler.getLongPressHandler().onACTION_UP();
        } else if (OPCode == MotionEvent.ACTION_POINTER_UP) {
            // 多指处理，某一根手指抬起
            int iPointerIndex = event.getActionIndex();
            // Forwards the index of the pointer that was lifted.
            LongPressHandler.getLongPressHandler().onACTION_POINTER_UP(iPointerIndex);
        }

        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for a KeyButton, which marks the long click as consumed without any further
        // action here.
        KeyButton btn = (KeyButton) v;
        if (btn == null) {
            return false;
        }

        return true;
    }

    /**
     * Keeps the displayed text and the committed text the same.
     */
    public void setButtonText(String s) {
        setText(s);
        getData().setCommitText(s);
    }

    /**
     * Labels the enter key with DEnv's enter action text, or with a fixed glyph string when that
     * text is empty; a null button is ignored.
     */
    public static void updateEnterStatus(KeyButton button) {
        if (button == null) {
            return;
        }

        String enterBtnText = DEnv.G().getEnterActionText();
        if (enterBtnText.isEmpty()) {
            button.setText("\ue30d");
        } else {
            button.setText(enterBtnText);
        }
    }

    // 静态变量区 ///////////////////////////////////////////////////////////////////////

    private static Paint getKeybuttonUpperPaint(int height) {
        // Creates the shared Paint on first use, coloured from the input service's resources.
        // Every call then sets the text size to one fifth of the given box height, so a 100 px
        // height gives 20 px. The same instance goes to all buttons, so its size is whatever the
        // last caller set.
        if (mKeyButtonUpperPaint == null) {
            mKeyButtonUpperPaint = new Paint();
            mKeyButtonUpperPaint.setAntiAlias(true);
            mKeyButtonUpperPaint.setFakeBoldText(true);
            mKeyButtonUpperPaint.setColor(DEnv.G().getmInputSerivce().getColor(R.color.keyboard_lable_upper_color));
        }

        int fontsize = height / 5;
        mKeyButtonUpperPaint.setTextSize(fontsize);
        return mKeyButtonUpperPaint;
    }

    /**
     * Set in the constructor; this is the object DEnv's touch handlers and LongPressHandler's
     * current-button state receive for this key.
     */
    private KeyButtonData mData;
    private static Paint mKeyButtonUpperPaint = null;
}

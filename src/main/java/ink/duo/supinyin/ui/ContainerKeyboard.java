/*
 * Hosts one keyboard view at a time and swaps between them. Each board type is inflated on first
 * request, given a minimum size from the screen width and the input view height, initialised once,
 * and cached. toMainBoard takes the board currently set in the global environment and stores its
 * name as a user setting. The symbol and number boards are shown without storing anything.
 * mCurrentKBDView stays null until a switch method runs, so InitView must come before
 * updateShiftStatus or getCurrentKeyboard.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ink.duo.inputbase.DEnv;
import ink.duo.supinyin.R;
import ink.duo.supinyin.utils.PinyinDataUtils;

import java.util.HashMap;

public class ContainerKeyboard extends LinearLayout {
    public ContainerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Entries are never removed, so each board keeps its view state across switches.
     */
    HashMap<DEnv.BoardType, ViewKeyboard> mBoards = new HashMap<DEnv.BoardType, ViewKeyboard>();
    ViewKeyboard mCurrentKBDView;
    private ViewKeyboard getBoardView(DEnv.BoardType board) {
        if (!mBoards.containsKey(board)) {
            LayoutInflater mInflater = (LayoutInflater)
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // create board
            switch (board) {
                case kPinyin29:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_cn29, null));
                    break;
                case kPinyin26:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_cn26, null));
                    break;
                case kPinyin33:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_cn33, null));
                    break;
                case kEnglish26:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_en26, null));
                    break;
                case kEnglish32:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_en32, null));
                    break;
                case kBihua:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_bihua, null));
                    break;
                case kPinyin26c:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_cn26c, null));
                    break;
                case kNumber:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_number, null));
                    break;
                case kSymbol:
                    mBoards.put(board, (ViewKeyboard)mInflater.inflate(
                            R.layout.keyboard_symbol, null));
                    break;
            }
            // set size
            int screen_width = DEnv.G().getScreenWidth();
            int screen_height = DEnv.G().getInputMainViewHeight();
            mBoards.get(board).setMinimumHeight(screen_height);
            mBoards.get(board).setMinimumWidth(screen_width);
            // do init
            mBoards.get(board).InitView();
        }
        return mBoards.get(board);
    }
    public void InitView() {
        // do init
        toMainBoard();
    }
    public void toMainBoard() {
        // Clearing first keeps a single child. It also detaches the cached board, which must have
        // no parent before addView.
        removeAllViews();
        DEnv.BoardType board = DEnv.G().getCurrentBoard();
        PinyinDataUtils.writeUserSetting(PinyinDataUtils.LOCAL_SETTING_KEY_BARODTYPE, board.toString());
        mCurrentKBDView = getBoardView(board);
        addView(mCurrentKBDView);
        requestLayout();
        invalidate();
    }
    public void toSymbolBoard() {
        removeAllViews();
        mCurrentKBDView = getBoardView(DEnv.BoardType.kSymbol);
        addView(mCurrentKBDView);
        requestLayout();
        invalidate();
    }
    public void toNumberBoard() {
        removeAllViews();
        mCurrentKBDView = getBoardView(DEnv.BoardType.kNumber);
        addView(mCurrentKBDView);
        requestLayout();
        invalidate();
    }
    void switchSymbolTab(KeyButton btn) {
        // This call inflates the symbol board if it was never created, even when the method then
        // returns without using it.
        ViewKeyboard v = getBoardView(DEnv.BoardType.kSymbol);
        // The tab switch applies only while the symbol board is on screen; otherwise the button is
        // ignored.
        if (!v.isShown())
            return ;
        v.switchSymbolTab(btn);
    }
    public void updateShiftStatus() {
        mCurrentKBDView.updateShiftStatus();
    }
    public ViewKeyboard getCurrentKeyboard() {
        return mCurrentKBDView;
    }
}

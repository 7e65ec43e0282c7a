/*
 * Hosts the input method's main panel: a toolbar, keyboard and more-candidates container, plus a
 * board-selection panel and a usage panel, all looked up from the inflated layout. InitView must
 * run first, because the other methods use the fields it sets. The status methods choose which of
 * the keyboard and more-candidates containers is visible and pass the status on to the toolbar and
 * the current keyboard. The board methods hand off directly to the keyboard container. The view's
 * size comes from DEnv rather than from the parent's measure specs.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.InterfaceInputMainView;
import ink.duo.supinyin.R;

import java.util.HashMap;

public class InputMainView extends RelativeLayout implements InterfaceInputMainView {

    private ContainerToolbar mToolbarContainer;
    private ContainerKeyboard mKeyboardContainer;
    private ContainerMoreCand mMoreCandContainer;
    private LinearLayout mSelectBoardContainer;
    private LinearLayout mUsageContainer;
    /**
     * Maps each board type to its button in the selection panel; InitView fills it with seven
     * entries and showSelectBoard reads it.
     */
    private HashMap<DEnv.BoardType, KeyButton> mSelectBoardBtns = new HashMap<>();

    //气球提示。页刚好是包含在MainView之内，因此放在这里面。
    private BalloonHintPop mBalloonHintPop = null;

    public InputMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the child containers by id and initialises the three custom ones, while the
     * selection and usage panels start hidden; call after the layout is inflated and before any
     * status switch.
     */
    public void InitView() {
        mToolbarContainer = findViewById(R.id.toolbar_container);
        mToolbarContainer.InitView();

        mKeyboardContainer = findViewById(R.id.keybaord_container);
        mKeyboardContainer.InitView();

        mMoreCandContainer = findViewById(R.id.morecand_container);
        mMoreCandContainer.InitView();

        mSelectBoardContainer = findViewById(R.id.select_board);
        mSelectBoardContainer.setVisibility(INVISIBLE);

        mUsageContainer = findViewById(R.id.usage_container);
        mUsageContainer.setVisibility(INVISIBLE);

        mSelectBoardBtns.put(DEnv.BoardType.kPinyin29, findViewById(R.id.select_board_pinyin29));
        mSelectBoardBtns.put(DEnv.BoardType.kPinyin26, findViewById(R.id.select_board_pinyin26));
        mSelectBoardBtns.put(DEnv.BoardType.kPinyin33, findViewById(R.id.select_board_pinyin33));
        mSelectBoardBtns.put(DEnv.BoardType.kEnglish26, findViewById(R.id.select_board_english26));
        mSelectBoardBtns.put(DEnv.BoardType.kEnglish32, findViewById(R.id.select_board_english32));
        mSelectBoardBtns.put(DEnv.BoardType.kBihua, findViewById(R.id.select_board_bihua));
        mSelectBoardBtns.put(DEnv.BoardType.kPinyin26c, findViewById(R.id.select_board_pinyin26c));
        // The balloon popup is created last and gets this view and the input service obtained from
        // DEnv.
        mBalloonHintPop = new BalloonHintPop(DEnv.G().getmInputSerivce(), this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: width is the screen width and height is the top padding plus
        // the configured main-view height, both EXACTLY; for example, 20 px of padding and a 600
        // px height give 620 px.
        int width = DEnv.G().getScreenWidth();
        int height = getPaddingTop() + DEnv.G().getInputMainViewHeight();

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * requestLayout re-runs onMeasure so a changed height from DEnv takes effect, and invalidate
     * redraws the view.
     */
    public void refreshView() {
        this.requestLayout();
        invalidate();
    }

    /**
     * The typing, liangxiang and idle switches differ only in the toolbar call: each shows the
     * toolbar and keyboard, hides the more-candidates panel and refreshes the enter key of the
     * current keyboard.
     */
    @Override
    public void switchToTypingStatus() {
        mToolbarContainer.switchToTypingStatus();
        mToolbarContainer.setVisibility(VISIBLE);
        mKeyboardContainer.setVisibility(VISIBLE);
        mMoreCandContainer.setVisibility(INVISIBLE);
        mKeyboardContainer.getCurrentKeyboard().updateEnterStatus();
    }

    @Override
    public void switchToLiangxiangStatus() {
        mToolbarContainer.switchToLiangxiangStatus();
        mToolbarContainer.setVisibility(VISIBLE);
        mKeyboardContainer.setVisibility(VISIBLE);
        mMoreCandContainer.setVisibility(INVISIBLE);
        mKeyboardContainer.getCurrentKeyboard().updateEnterStatus();
    }

    @Override
    public void switchToIdleStatus() {
        mToolbarContainer.switchToIdleStatus();
        mToolbarContainer.setVisibility(VISIBLE);
        mKeyboardContainer.setVisibility(VISIBLE);
        mMoreCandContainer.setVisibility(INVISIBLE);
        mKeyboardContainer.getCurrentKeyboard().updateEnterStatus();
    }

    /**
     * Swaps the keyboard for the candidate list and refreshes it, leaving the toolbar as it is;
     * closeMoreCand reverses the swap without refreshing anything.
     */
    @Override
    public void switchToMorecandStatus() {
        mKeyboardContainer.setVisibility(INVISIBLE);
        mMoreCandContainer.setVisibility(VISIBLE);
        mMoreCandContainer.refreshCandilist();
        mMoreCandContainer.updateEnterStatus();
    }

    @Override
    public void closeMoreCand() {
        mKeyboardContainer.setVisibility(VISIBLE);
        mMoreCandContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void toMainBoard() {
        mKeyboardContainer.toMainBoard();
    }

    @Override
    public void toSymbolBoard() {
        mKeyboardContainer.toSymbolBoard();
    }

    @Override
    public void toNumberBoard() {
        mKeyboardContainer.toNumberBoard();
    }

    public void switchSymbolTab(KeyButton button) {
        mKeyboardContainer.switchSymbolTab(button);
    }

    @Override
    public boolean switchQuickStatus(String text1, String text2) {
        // With a threshold of 10 px, a view that has not been laid out yet (width 0) counts as too
        // narrow.
        if (getWidth() < 10) {
            //宽度过小时返回false，调用方可稍后再次执行。
            return false;
        }

        mToolbarContainer.switchQuickStatus(text1, text2);
        return true;
    }

    @Override
    public void updateShiftStatus() {
        mKeyboardContainer.updateShiftStatus();
    }

    /**
     * Clears the selection on every button, then marks the current board's button; the current
     * board must be one of the seven types put in InitView, because the lookup result is used
     * directly.
     */
    @Override
    public void showSelectBoard() {
        for (DEnv.BoardType type : mSelectBoardBtns.keySet()) {
            mSelectBoardBtns.get(type).setSelected(false);
        }
        mSelectBoardBtns.get(DEnv.G().getCurrentBoard()).setSelected(true);
        mSelectBoardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both overlay panels at once.
     */
    @Override
    public void closeSelectBoard() {
        mSelectBoardContainer.setVisibility(INVISIBLE);
        mUsageContainer.setVisibility(INVISIBLE);
    }

    public BalloonHintPop getBalloonHintPop() { return mBalloonHintPop; }

    /**
     * Shows the usage panel and reloads the bundled usage page from the app's assets into its
     * WebView each time, scrolling back to the top.
     */
    @Override
    public void showUsage() {
        mUsageContainer.setVisibility(View.VISIBLE);
        WebView webView = mUsageContainer.findViewById(R.id.web_usage);
        webView.loadUrl("file:///android_asset/usage.html");
        webView.scrollTo(0, 0);
    }

}

/*
 * Toolbar above the keyboard that shows one of three panels: idle, typing (the composition text
 * plus a scrolling row of candidates), and a quick panel with one suggestion and a hint. Each
 * switch method sets the visibility of all three containers, leaving only one visible.
 * switchToTypingStatus and switchToLiangxiangStatus also refill up to ten candidates from the
 * input kernel. Every field is looked up in InitView, so it must run first. The quick scroll view
 * is taken as the parent of the quick button, so the layout must keep that nesting.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.duo.inputbase.duokernelJni;
import ink.duo.inputbase.model.CandidataRecord;
import ink.duo.supinyin.R;

public class ContainerToolbar extends RelativeLayout {
    private RelativeLayout mIdleContainer;
    private LinearLayout mTypingContainer;
    private RelativeLayout mQuickContainer;
    private KeyButton mBtnShowMore;
    private KeyButton mBtnHideLianxiang;
    private KeyButton mCompView;
    private KeyButton mBtnQuickCand;
    private TextView mTxtQuickHint;
    private HorizontalScrollView mQuickScroll;
    private HorizontalScrollView mCandScrollbar;
    private LinearLayout mCandView;

    public ContainerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final int kMaxCandCount = 10;
    public void InitView() {
        mIdleContainer = findViewById(R.id.toolbar_idle_container);
        mTypingContainer = findViewById(R.id.toolbar_typing_container);
        mQuickContainer = findViewById(R.id.toolbar_quick_container);
        mBtnShowMore = findViewById(R.id.btn_show_more);
        mBtnHideLianxiang = findViewById(R.id.btn_hide_lianxiang);
        mCompView = mTypingContainer.findViewById(R.id.comp_view);
        mCandScrollbar = mTypingContainer.findViewById(R.id.cand_scrollbar);
        mCandView = mTypingContainer.findViewById(R.id.cand_view);
        mTxtQuickHint = mQuickContainer.findViewById(R.id.btn_quick_hint);
        mBtnQuickCand = mQuickContainer.findViewById(R.id.btn_quick_cand);
        mQuickScroll = (HorizontalScrollView) mBtnQuickCand.getParent();
    }
    public boolean switchToIdleStatus() {
        mIdleContainer.setVisibility(VISIBLE);
        mTypingContainer.setVisibility(INVISIBLE);
        mQuickContainer.setVisibility(INVISIBLE);
        mCompView.setVisibility(INVISIBLE);
        return true;
    }
    public boolean switchToLiangxiangStatus() {
        mIdleContainer.setVisibility(INVISIBLE);
        mTypingContainer.setVisibility(VISIBLE);
        mQuickContainer.setVisibility(INVISIBLE);
        // In this mode the hide button takes the place of the show-more button, and no composition
        // text is shown.
        mBtnHideLianxiang.setVisibility(VISIBLE);
        mBtnShowMore.setVisibility(INVISIBLE);
        mCompView.setVisibility(INVISIBLE);
        refreshCandidates();
        return true;
    }
    public boolean switchToTypingStatus() {
        // English mode shows no composition string. Otherwise the string is refreshed from the
        // kernel before the candidates.
        if (duokernelJni.isConfEnglishMode())
            mCompView.setVisibility(INVISIBLE);
        else {
            mCompView.setText(duokernelJni.getCompString());
            mCompView.setVisibility(VISIBLE);
        }
        mIdleContainer.setVisibility(INVISIBLE);
        mTypingContainer.setVisibility(VISIBLE);
        mQuickContainer.setVisibility(INVISIBLE);
        mBtnHideLianxiang.setVisibility(INVISIBLE);
        mBtnShowMore.setVisibility(VISIBLE);
        refreshCandidates();
        return true;
    }

    public boolean switchQuickStatus(String quick_content, String hint_text) {
        mIdleContainer.setVisibility(INVISIBLE);
        mTypingContainer.setVisibility(INVISIBLE);
        mQuickContainer.setVisibility(VISIBLE);
        mTxtQuickHint.setText(hint_text);
        mBtnQuickCand.setButtonText(quick_content);
        // Scrolls back to the start so a new quick text is not shown at the previous offset.
        mQuickScroll.scrollTo(0, 0);
        return true;
    }

    private void refreshCandidates() {
        // Every child is hidden first so that slots not refilled stay hidden, such as the ninth
        // and tenth when only eight candidates exist.
        for (int i=0; i<mCandView.getChildCount(); ++i)
            mCandView.getChildAt(i).setVisibility(INVISIBLE);
        // Fills slots by index and stops at the first null record. The cand view needs at least
        // kMaxCandCount KeyButton children for the index and cast to hold.
        for (int i=0; i<kMaxCandCount; ++i) {
            CandidataRecord c = duokernelJni.getCandidataRecord(i);
            if (c == null)
                break;
            KeyButton btn = (KeyButton)mCandView.getChildAt(i);
            btn.getData().setCommitText(c.textShangping);
            btn.getData().setTipText(c.textTip);
            btn.getData().setCandIndex(c.candIndex);
            btn.setTextColor(c.color);
            btn.setText(c.text);
            btn.setVisibility(VISIBLE);
            btn.invalidate();
        }
        // Scrolls back to the start so the first candidate is visible after each refresh.
        mCandScrollbar.scrollTo(0, 0);
    }
}

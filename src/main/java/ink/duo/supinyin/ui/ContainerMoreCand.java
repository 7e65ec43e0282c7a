/*
 * Expanded candidate panel: a ListView of rows, each row a LinearLayout of KeyButton columns, four
 * per row by kColumnCount, filled from the input kernel's candidate list. refreshCandilist walks
 * the candidates in order and puts each one in the next free column. Longer texts get a wider
 * share of the row by setting neighbouring columns to weight 0, and a full row wraps to a new one.
 * Rows are kept in mCandLines and reused across refreshes, while the adapter exposes only rows up
 * to mLastVisibleLineIndex. InitView must run first, and the list must already be laid out so that
 * its height is known.
 */
package ink.duo.supinyin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import ink.duo.inputbase.duokernelJni;
import ink.duo.inputbase.model.CandidataRecord;
import ink.duo.supinyin.R;

import java.util.LinkedList;
import java.util.List;

public class ContainerMoreCand extends RelativeLayout
        implements AbsListView.OnScrollListener{

    public ContainerMoreCand(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCandLines = new LinkedList<>();
        // -1 means no rows have been filled, so getCount returns 0 until the first refresh.
        mLastVisibleLineIndex = -1;
    }
    private KeyButton mBtnEnter;
    private ListView mListView;
    private int mLineHeight;
    private int mColumWidth;
    private final int kLineCount = 5;
    private final int kColumnCount = 4;
    private List<View> mCandLines;
    private int mLastVisibleLineIndex;

    private DataAdapter mAdapter;

    public void InitView() {
        mAdapter = new DataAdapter();
        mListView = findViewById(R.id.morecand_listview);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
        mBtnEnter = findViewById(R.id.btn_enter);
        updateEnterStatus();
    }

    private class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts rows 0 through mLastVisibleLineIndex. Rows past it stay cached in mCandLines
            // but are not shown.
            return mLastVisibleLineIndex>=0?mLastVisibleLineIndex+1:0;
        }

        @Override
        public Object getItem(int position) {
            return mCandLines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored: each position maps to its own prebuilt row view.
            return mCandLines.get(position);
        }
    }

    /**
     * refreshCandilist asks for indices in order from 0, so a new row is appended exactly at the
     * requested index. Both reused and new rows come back with all their children hidden, at the
     * layout's weight 10.
     */
    private View getCurrentLine(int index) {
        if (index >= 0 && index < mCandLines.size()) {
            View view = mCandLines.get(index);
            setCurrentLineInvisiable((LinearLayout) view);
            return view;
        }
        // A new row is as wide as the list and as tall as mLineHeight from the current refresh.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.morecand_item_layout, null);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                mListView.getWidth(), mLineHeight);
        view.setLayoutParams(layoutParams);
        mCandLines.add(view);
        setCurrentLineInvisiable((LinearLayout) view);
        return view;
    }

    /**
     * Returns a row to a blank state: every child hidden and back to weight 10, which undoes any
     * column merges from the previous fill.
     */
    private void setCurrentLineInvisiable(LinearLayout view) {
        for (int i=0; i<view.getChildCount(); ++i) {
            view.getChildAt(i).setVisibility(INVISIBLE);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getChildAt(i).getLayoutParams();
            p.weight = 10;
            view.getChildAt(i).setLayoutParams(p);
        }
    }

    public void refreshCandilist() {
        // For example, a 500-pixel list gives 100-pixel rows, so five rows fit on screen.
        mLineHeight = mListView.getHeight() / kLineCount;
        mColumWidth = mListView.getHeight()/kColumnCount;
        mLastVisibleLineIndex = 0;
        LinearLayout currentLine = (LinearLayout) getCurrentLine(0);
        // lay out candidates: long ones take several columns, rest of a line is collapsed on wrap
        int currentColumIndex = 0;
        // Stops at the first null record, even if the count is higher.
        for (int it = 0; it < duokernelJni.getCandiCount(); ++it) {
            CandidataRecord c = duokernelJni.getCandidataRecord(it);
            if (c == null)
                break;

            if (currentColumIndex >= kColumnCount) {
                currentLine = (LinearLayout) getCurrentLine(++mLastVisibleLineIndex);
                currentColumIndex = 0;
            }

            // Texts over eight characters take the whole row. If the row already has items, its
            // unused columns go to weight 0 so the filled ones spread out, and a new row starts.
            // Columns 0 to 2 then collapse, and the text goes into column 3 at weight 10 across
            // the full width. The index ends at 4, which forces a wrap before the next candidate.
            if (c.text.length() > 8) {
                if (currentColumIndex > 0) {
                    for (int it_i = currentColumIndex; it_i < kColumnCount; ++it_i) {
                        View _btn = currentLine.getChildAt(it_i);
                        LinearLayout.LayoutParams _p = (LinearLayout.LayoutParams) _btn.getLayoutParams();
                        _p.weight = 0;
                        _btn.setLayoutParams(_p);
                    }
                    currentLine.requestLayout();
                    currentLine = (LinearLayout) getCurrentLine(++mLastVisibleLineIndex);
                    currentColumIndex = 0;
                }
                for (int it_i = 0; it_i < 3; ++it_i) {
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) currentLine.getChildAt(it_i).getLayoutParams();
                    p.weight = 0;
                    currentLine.getChildAt(it_i).setLayoutParams(p);
                    ++currentColumIndex;
                }
            } else if (c.text.length() > 4) {
                // Texts of five to eight characters wrap when only column 3 is left. Example: at
                // column 1, that column collapses and the text goes in column 2. Columns 0, 2 and
                // 3 then share the row at weight 10 each, so the text gets a third of the row
                // instead of a quarter, and the next candidate starts at column 3.
                if (currentColumIndex > 2) {
                    for (int it_i = currentColumIndex; it_i < kColumnCount; ++it_i) {
                        View _btn = currentLine.getChildAt(it_i);
                        LinearLayout.LayoutParams _p = (LinearLayout.LayoutParams) _btn.getLayoutParams();
                        _p.weight = 0;
                        _btn.setLayoutParams(_p);
                    }
                    currentLine.requestLayout();
                    currentLine = (LinearLayout) getCurrentLine(++mLastVisibleLineIndex);
                    currentColumIndex = 0;
                }
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) currentLine.getChildAt(currentColumIndex).getLayoutParams();
                p.weight = 0;
                currentLine.getChildAt(currentColumIndex).setLayoutParams(p);
                ++currentColumIndex;
            }
            KeyButton btn = (KeyButton) currentLine.getChildAt(currentColumIndex);
            btn.setVisibility(VISIBLE);
            btn.setText(c.text);
            btn.getData().setCommitText(c.textShangping);
            btn.getData().setTipText(c.textTip);
            btn.getData().setCandIndex(c.candIndex);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) btn.getLayoutParams();
            p.weight = 10;
            btn.setLayoutParams(p);
            ++currentColumIndex;
        }
        // notify data set changed
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(0);
    }

    public void updateEnterStatus() {
        KeyButton.updateEnterStatus(mBtnEnter);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

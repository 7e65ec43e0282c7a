/*
 * Connects the input method service, the main keyboard view and the native kernel in duokernelJni,
 * held as one shared instance from G(). Service lifecycle callbacks reset the kernel and move the
 * view between idle, typing, lianxiang, quick-input and more-candidate states. Hardware keys and
 * on-screen buttons both reach onKeyboardInput, which feeds the kernel and turns its result code
 * into editor commits through processKeyboard. Command buttons go through a lazily built handler
 * map that switches boards, shift state and panels. Most methods dereference mInputSerivce and
 * mInputMainView, so onInputServiceCreate and setInputMainView must run before key handling
 * starts.
 */
package ink.duo.inputbase;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import ink.duo.inputbase.model.Clipboard;
import ink.duo.inputbase.model.Enum.InputStatus;
import ink.duo.inputbase.model.Enum.QuickInputStyle;
import ink.duo.inputbase.model.KeyButtonData;
import ink.duo.inputbase.model.SmsListener;

import java.util.HashMap;

/**
 * The editor-related fields are static while board, shift and status fields belong to the
 * instance, so everything reached through G() sees one set of state.
 */
public class DEnv{

    /**
     * Handler for one command button, registered in mKeyButtonCmdProcess; checkInputBoxTextType
     * calls some handlers with null, which works only for handlers that never read keybtndata.
     */
    private interface KeyButtonCmdProcess{
        void process(KeyButtonData keybtndata);
    }

    /**
     * Board class derived from the editor's input type in checkInputBoxTextType; Unknown leads to
     * the Chinese main board.
     */
    private enum EditboxBoardType {
        Unknown,
        English,
        Number
    }

    /**
     * Each shift press cycles kNormal to kChecked to kLocked and back to kNormal; kChecked drops
     * back to kNormal after one key in English input.
     */
    public enum ShiftStatus{
        kNormal,
        kChecked,
        kLocked
    }

    /**
     * kSymbol and kNumber are only stored in mTempBoardType as overlays; the other values are what
     * mCurrentBoardType holds.
     */
    public enum BoardType {
        kPinyin29,
        kPinyin26,
        kPinyin33,
        kEnglish26,
        kEnglish32,
        kBihua,
        kPinyin26c,
        kSymbol,
        kNumber
    }

    /**
     * Rewritten on every onStartInputView and read only inside checkInputBoxTextType.
     */
    private static EditboxBoardType mEditboxBoardType = EditboxBoardType.Unknown;

    /**
     * Created on the first G() call and reused after that.
     */
    private static DEnv sDEnv;
    /**
     * Null until setInputSerivce runs, so getScreenWidth and getInputMainViewHeight need the
     * service registered first.
     */
    private Point mScreenSize;

    /**
     * Holds only the class bits (TYPE_MASK_CLASS) of the editor's input type; switchToQuickStatus
     * compares it with TYPE_CLASS_NUMBER.
     */
    private static int mEditboxInputType = InputType.TYPE_NULL;
    /**
     * Keeps the action bits together with IME_FLAG_NO_ENTER_ACTION, so a field with that flag
     * matches no action constant: Enter then sends a newline and the label lookup finds nothing.
     */
    private static int mEditboxAction;
    private static boolean mEditboxIsMulitLine;
    /**
     * Built on the first getEnterActionText call that reaches the action lookup.
     */
    private HashMap<Integer, String> mActionTextMap = null;

    public static DEnv G()
    {
        if (null == sDEnv){
            sDEnv = new DEnv();
        }
        return sDEnv;
    }
    /**
     * Sets only the current board; the kernel's English mode and the remembered per-language
     * boards stay unchanged.
     */
    public void initalUserSetting(BoardType userInputType){
        mCurrentBoardType = userInputType;
    }

    // 输入法服务
    private InterfaceInputMainView mInputMainView;
    private InterfaceInputMethodService mInputSerivce = null;
    public InterfaceInputMainView getInputMainView(){
        return mInputMainView;
    }

    public void setInputMainView(InterfaceInputMainView inputMainView)
    {
        mInputMainView = inputMainView;
    }

    public InterfaceInputMethodService getmInputSerivce(){ return mInputSerivce; }

    /**
     * The Point is reused across calls, so its size is overwritten in place rather than replaced.
     */
    public void setInputSerivce(InterfaceInputMethodService inputService){
        mInputSerivce = inputService;
        Display display = ((WindowManager) inputService.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // 屏幕尺寸与方向
        if (null == mScreenSize){
            mScreenSize = new Point();
        }
        display.getSize(mScreenSize);
    }

    /**
     * Registers the service and measures the screen before initializing the kernel with the second
     * model path; kernel calls elsewhere depend on this having run.
     */
    public void onInputServiceCreate(final InterfaceInputMethodService inputService,
                                     String pathModelDefault, String pathModelDefaultLianxiang){
        setInputSerivce(inputService);
        duokernelJni.init(pathModelDefaultLianxiang);
    }

    /**
     * The kernel is reset and the view made idle first so no composition outlives the change. The
     * screen is measured again only when the orientation differs from the stored one; mConfig is
     * then updated so the next comparison and getKeyYMarginFactor see the new orientation.
     */
    public void onInputServiceConfigurationChanged(final Configuration newConfig,Context context){

        duokernelJni.reset();
        switchToIdleStatus();

        if (mConfig.orientation != newConfig.orientation){
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            // 屏幕尺寸与方向
            if (null == mScreenSize){
                mScreenSize = new Point();
            }
            display.getSize(mScreenSize);
        }
        mConfig.updateFrom(newConfig);
    }
    public int getScreenWidth()
    {
        return mScreenSize.x;
    }

    /**
     * Height is 76 percent of the screen width, truncated: a width of 1080 gives 820.
     */
    public int getInputMainViewHeight(){
        return (int)(mScreenSize.x * 0.76);
    }

    public void onInputServiceDestroy(){
        duokernelJni.uninit();
    }

    /**
     * The restarting flag is not used; only the editor info is passed on.
     */
    public void onInputServiceStartInput(EditorInfo editor, boolean restarting){
        onStartInput(editor);
    }

    /**
     * onStartInputView records the editor's action and type and picks the board before any status
     * change. The first idle switch clears state left from the previous field. An SMS code takes
     * priority over clipboard text, and switchToQuickStatus shows the code only in number-class
     * fields.
     */
    public void onInputServiceStartInputView(EditorInfo editor, boolean restarting){
        onStartInputView(editor);
        switchToIdleStatus();
        // 优先显示短信验证码，其次显示剪切板文本。
        String smsText = SmsListener.getSmsText();
        if (!smsText.isEmpty()) {
            switchToQuickStatus(smsText, QuickInputStyle.NumberVerficationCode);
        }
        else {
            String strClipboard = Clipboard.getShowClipboardString();
            if (!strClipboard.isEmpty())
                switchToQuickStatus(strClipboard, QuickInputStyle.ClipboardText);
            else {
                switchToIdleStatus();
            }
        }
    }

    /**
     * Besides resetting the kernel and view, tells Clipboard to cancel its pending data so it is
     * not offered again through this path.
     */
    public void onInputServiceFinishInputView(boolean finishingInput){
        // 重置状态
        duokernelJni.reset();
        switchToIdleStatus();
        Clipboard.onCancelData();
    }

    public void onInputServiceFinishInput(){
        duokernelJni.reset();
        switchToIdleStatus();
    }

    public void onInputServiceFinishCandidatesView(boolean finishingInput){
        switchToIdleStatus();
        duokernelJni.reset();
    }

    /**
     * Null or empty arrays are dropped here, so onDisplayCompletions only ever receives at least
     * one entry.
     */
    public void onInputServiceDisplayCompletions(CompletionInfo[] completions){
        if (null != completions && completions.length > 0){
            onDisplayCompletions(completions);
        }
    }

    /**
     * Sends DEL straight through the service, bypassing the kernel and the English commit record.
     */
    public void eventBackspace(){
        mInputSerivce.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
    }


    // 键盘事件
    private void inputReset(String prefix,boolean isEnableLianxiang){
        mEnglishCommited = "";
        commitResultText(prefix);
        if (isEnableLianxiang){
            duokernelJni.reset();
            switchToIdleStatus();
        }
    }

    /**
     * Only the six listed actions are performed; NONE, UNSPECIFIED or a value carrying the
     * no-enter-action flag return false, and the caller then sends a newline.
     */
    private boolean inputEnterAction(){
        InputConnection ic = mInputSerivce.getCurrentInputConnection();
        if (null == ic){
            return false;
        }
        int action = mEditboxAction;
        switch (action) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_PREVIOUS:
                ic.performEditorAction(action);
                return true;
        }
        return false;
    }

    /**
     * An unfinished composition is flushed before the symbol. In English the letters are already
     * in the editor, so the composition is just dropped; in Chinese candidate 0 is committed with
     * restartEssay true so no lianxiang opens. Example: typing ni and then a comma commits the
     * first candidate and then the comma.
     */
    private void inputSymbolText(String symbol) {

        if (isInTyping()) {

            if (isInEnglishInput()) {
                inputReset("", true);
            } else {
                selectCandilist(0, true);
            }
        }
        inputReset(symbol, true);
    }

    /**
     * Discards the composition first so the kernel and view are reset, then deletes the editor
     * text on both sides of the cursor.
     */
    private void clearInputConent() {
        inputReset("", true);
        clearSurroundingText();
    }

    /**
     * Returns true when the key was consumed and false when the caller should let the system
     * handle it.
     */
    public boolean onKeyboardInput(int keyCode, int modifiers, int unicodeChar,long eventtime, String simpleText){

        // onKeyButtonTouchUp computes the uppercase character before calling here, so a one-shot
        // shift still capitalizes this key and is released for the next one.
        if (isInEnglishInput() && ShiftStatus.kChecked == mShiftStatus) {
            mShiftStatus = ShiftStatus.kNormal;
            mInputMainView.updateShiftStatus();
        }

        // Symbol keys with no key code commit their text directly and never reach the kernel.
        if (keyCode <= 0 && null != simpleText && !simpleText.isEmpty()) {
            inputSymbolText(simpleText);
            return true;
        }
        // The kernel sees every other key first; its result code is acted on only after the
        // English bookkeeping below.
        int ret = duokernelJni.onKeyDown(keyCode, modifiers, unicodeChar, eventtime);
        // In English input letters are committed at once and appended to mEnglishCommited, and DEL
        // takes the last tracked letter from both the record and the editor. Example: typing h and
        // i commits hi with record hi; DEL leaves record h and removes one character. With an
        // empty record DEL falls through to the kernel result and the switch.
        if (isInEnglishInput()) {
            if (KeyEvent.KEYCODE_DEL == keyCode) {
                if (mEnglishCommited.length() > 0) {
                    mEnglishCommited = mEnglishCommited.substring(0, mEnglishCommited.length() - 1);
                    deleteSurroundingText(1, 0);
                }
            } else {
                if (unicodeChar > 0) {
                    String charactor = "" + (char) unicodeChar;
                    commitResultText(charactor);
                    mEnglishCommited += charactor;
                }
            }
        }
        if (processKeyboard(ret, keyCode, unicodeChar)) {
            return true;
        }

        // Reached only when processKeyboard did not handle the kernel result.
        switch (keyCode) {

            case KeyEvent.KEYCODE_ENTER:
                if (!inputEnterAction()) {
                    mInputSerivce.sendKeyChar('\n');
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                // Sent as a raw key event to the editor because the kernel did not consume the
                // deletion.
                simulateKeyEventDownUp(keyCode);
                break;

            default:
                if (null != simpleText && !simpleText.isEmpty()){
                    inputSymbolText(simpleText);
                } else{
                    // No text to commit, so the key is left unconsumed.
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Always returns false, so only the Shift+Space case in processKey consumes keys.
     */
    public boolean processFunctionKeys(int keyCode, boolean down) {
        return false;
    }

    /**
     * With realAction false, Shift+Space only reports that it would be consumed and changes
     * nothing. With realAction true it drops the composition and clears shift, alt and sym meta
     * states so the Shift press does not carry over.
     */
    public boolean processKey(KeyEvent event, boolean realAction){
        int keyCode = event.getKeyCode();
        boolean shiftPressed = event.isShiftPressed();
        if ( (KeyEvent.KEYCODE_SPACE == keyCode) && shiftPressed)
        {
            if (!realAction) {
                return true;
            }
            duokernelJni.reset();
            switchToIdleStatus();
            InputConnection ic = mInputSerivce.getCurrentInputConnection();
            if (null != ic) {
                // 清除ShiftPressed
                ic.clearMetaKeyStates( KeyEvent.META_SHIFT_MASK |
                                       KeyEvent.META_ALT_MASK |
                                       KeyEvent.META_SYM_ON);
            }
            return true;
        }
        else if (processFunctionKeys(keyCode, realAction))
            return true;

        return false;
    }

    /**
     * Always returns false, and onKeyButtonTouchDown ignores the result anyway.
     */
    public boolean onCmdButtonDown(KeyButtonData keybtndata){
        return false;
    }

    /**
     * Any touch on a key cancels both the clipboard and the SMS quick data, so neither can be
     * committed after typing starts.
     */
    public boolean onKeyButtonTouchDown(KeyButtonData keybtndata,
                                        int modifiers, long eventtime){

        Clipboard.onCancelData();
        SmsListener.onCancelData();
        onCmdButtonDown(keybtndata);
        return true;
    }

    /**
     * The order matters: candidate keys, leaving lianxiang, DEL and hint gestures, command
     * buttons, and only then plain key codes or commit text.
     */
    public boolean onKeyButtonTouchUp(KeyButtonData keybtndata,
                                      int modifiers, long eventtime){

        // Candidate keys carry a non-negative index and are resolved by the kernel without any key
        // code processing.
        int candidateIndex = keybtndata.getCandIndex();
        if (candidateIndex >= 0){
            selectCandilist(candidateIndex, false);
            return true;
        }

        // While the kernel reports lianxiang mode, any other key closes it before the key itself
        // is processed.
        if (duokernelJni.isConfLianxiangMode()){
            duokernelJni.reset();
            switchToIdleStatus();
        }
        KeyButtonData.HintStatus hintst = KeyButtonData.getHintStatus();
        int hintCode = KeyButtonData.getHintKeyCode();
        // For DEL, a long press is swallowed, a single-symbol hint clears all editor text, and a
        // touch-up x below zero discards the composition.
        if (KeyEvent.KEYCODE_DEL == hintCode){
            // 删除屏幕上所有内容
            if (hintst == KeyButtonData.HintStatus.kLongPress)
                return true;
            if (hintst == KeyButtonData.HintStatus.kSingleSymbol){
                clearInputConent();
                return true;
            }
            // 删除拼音字符
            if (KeyButtonData.getCurrentButtonData().getTouchUpXY().x < 0){
                inputReset("", true);
                return true;
            }
        }
        else if (hintst != KeyButtonData.HintStatus.kUnkonw){
            inputSymbolText(KeyButtonData.getHintSelectedText());
            return true;
        }

        if (onCmdButtonUp(keybtndata)){
            return true;
        }

        boolean ret = false;
        // Key codes are fed in order; under shift only the first gets the uppercase character, and
        // the method returns the result of the last code.
        if (keybtndata.mKeyCodes.size() > 0) {
            for (int i = 0; i < keybtndata.mKeyCodes.size(); ++i){
                int keycode = keybtndata.mKeyCodes.get(i);
                boolean upper = (mShiftStatus != ShiftStatus.kNormal) && (i == 0);
                ret = onKeyboardInput(keycode, modifiers, keybtndata.getKeyCodeChar(keycode, upper),
                        eventtime, keybtndata.mCommitText);
            }
        }
        else if (!keybtndata.mCommitText.isEmpty()){

            // A text-only key on the symbol overlay returns to the main board and clears the
            // overlay before committing, so one symbol is entered per visit; the number overlay
            // stays open.
            if (mTempBoardType ==  BoardType.kSymbol)
            {
                mInputMainView.toMainBoard();
                mTempBoardType = null;
            }

            inputSymbolText(keybtndata.mCommitText);
            return true;
        }
        return ret;
    }

    /**
     * processKey runs first so Shift+Space never reaches the kernel.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processKey(event, true)) {
            return true;
        }

        if (isInEnglishInput() && ShiftStatus.kChecked == mShiftStatus) {
            mShiftStatus = ShiftStatus.kNormal;
            mInputMainView.updateShiftStatus();
        }

        // Non-printing keys pass 0 and empty text. For printing keys getCharacters can be null,
        // which onKeyboardInput accepts.
        int unicodeCode = event.isPrintingKey() ? event.getUnicodeChar() : 0;
        return onKeyboardInput(event.getKeyCode(), event.getMetaState(),
                unicodeCode, event.getDownTime(), event.isPrintingKey() ? event.getCharacters() : "");
    }

    /**
     * Key up is reported to the kernel too; a result processKeyboard does not handle leaves the
     * event to the system.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int unicodeCode = event.isPrintingKey() ? event.getUnicodeChar() : 0;
        int keycode = event.getKeyCode();
        int ret = duokernelJni.onKeyUp(keycode, event.getMetaState(), unicodeCode, event.getEventTime());
        if (processKeyboard(ret, keycode, unicodeCode)){
            return true;
        }
        return false;
    }

    /**
     * Acts on a kernel result code. KEY_AFTER_REFRESH enters typing.
     * KEY_AFTER_SHANGPING_AND_REFRESH commits the result and enters lianxiang.
     * KEY_AFTER_SHANGPING_AND_TERMINATE commits the result and resets. KEY_AFTER_TERMINATE resets
     * without committing. KEY_AFTER_KERNEL_OCCUPY is consumed with no action. Any other value
     * returns false.
     */
    public boolean processKeyboard(int ret, int keycode, int unicodeCode) {
        if ( ret == duokernelJni.KEY_AFTER_REFRESH ) {
            switchToTypingStatus();
            return true;
        } else if ( ret == duokernelJni.KEY_AFTER_SHANGPING_AND_REFRESH ) {
            // Change to liangxiang state
            String result = processEnglishCommit(duokernelJni.getResultString());
            commitResultText(result);
            switchToLiangxiangStatus();
            return true;
        } else if ( ret == duokernelJni.KEY_AFTER_SHANGPING_AND_TERMINATE ) {
            String commitString = duokernelJni.getResultString();
            String result = processEnglishCommit(commitString);
            inputReset(result, true);
            return true;
        } else if ( ret == duokernelJni.KEY_AFTER_TERMINATE ) {
            inputReset("", true);
            return true;
        } else if (ret == duokernelJni.KEY_AFTER_KERNEL_OCCUPY) {
            // nothing to do.
            return true;
        }
        return false;
    }

    public ShiftStatus getShiftStatus(){
        return mShiftStatus;
    }
    private ShiftStatus mShiftStatus = ShiftStatus.kNormal;
    /**
     * Cycles the shift state as described on ShiftStatus, repaints the shift key, and always
     * returns true.
     */
    private boolean onButtonCmdSwitchShiftUp(){
        if (getShiftStatus() == ShiftStatus.kChecked) {
            mShiftStatus = ShiftStatus.kLocked;
        }
        else if (getShiftStatus() == ShiftStatus.kLocked) {
            mShiftStatus = ShiftStatus.kNormal;
        }
        else {
            mShiftStatus = ShiftStatus.kChecked;
        }
        mInputMainView.updateShiftStatus();
        return true;
    }

    private boolean onButtonCmdSelectBoard(){
        mInputMainView.showSelectBoard();
        return true;
    }

    private boolean onButtonCmdCloseSelectBoard(){
        mInputMainView.closeSelectBoard();
        return true;
    }

    private boolean onButtonCmdShowUsage(){
        mInputMainView.showUsage();
        return true;
    }

    /**
     * The chosen board is remembered as the last English or Chinese board so the Cn/En toggle can
     * come back to it. The kernel's English mode is set to match, the selection panel closes, the
     * main board is shown and shift returns to normal.
     */
    private void onSelectBoardButtonCmd(KeyButtonData.ButtonCmdType cmd)
    {
        boolean isEnglish = false;
        if (cmd == KeyButtonData.ButtonCmdType.ToPinyin29) {
            mCurrentBoardType = BoardType.kPinyin29;
        }else if (cmd == KeyButtonData.ButtonCmdType.ToPinyin26) {
            mCurrentBoardType = BoardType.kPinyin26;
        }
        else if (cmd == KeyButtonData.ButtonCmdType.ToPinyin33) {
            mCurrentBoardType = BoardType.kPinyin33;
        }
        else if (cmd == KeyButtonData.ButtonCmdType.ToBihua) {
            mCurrentBoardType = BoardType.kBihua;
        }
        else if (cmd == KeyButtonData.ButtonCmdType.ToEnglish26) {
            isEnglish = true;
            mCurrentBoardType = BoardType.kEnglish26;
        }
        else if (cmd == KeyButtonData.ButtonCmdType.ToEnglish32) {
            isEnglish = true;
            mCurrentBoardType = BoardType.kEnglish32;
        }
        else if (cmd == KeyButtonData.ButtonCmdType.ToPinyin26c) {
            mCurrentBoardType = BoardType.kPinyin26c;
        }
        if (isEnglish) {
            mLastEnBoardType = mCurrentBoardType;
        } else {
            mLastCnBoardType = mCurrentBoardType;
        }

        duokernelJni.setConfEnglishMode(isEnglish);
        mInputMainView.closeSelectBoard();
        mInputMainView.toMainBoard();
        mShiftStatus = ShiftStatus.kNormal;
        mInputMainView.updateShiftStatus();
    }

    /**
     * Built on the first onCmdButtonUp call; maps each command type to the handler below.
     */
    private  HashMap<KeyButtonData.ButtonCmdType, KeyButtonCmdProcess> 
             mKeyButtonCmdProcess = null;

    /**
     * Records the symbol overlay so onKeyButtonTouchUp returns to the main board after one symbol.
     */
    KeyButtonCmdProcess onToSymbolBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            mInputMainView.toSymbolBoard();
            mTempBoardType = BoardType.kSymbol;
        }
    };

    /**
     * Also called with null from checkInputBoxTextType for number, phone and date fields.
     */
    KeyButtonCmdProcess onToNumberBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            mInputMainView.toNumberBoard();
            mTempBoardType = BoardType.kNumber;
        }
    };

    /**
     * Ignores keybtndata, which lets checkInputBoxTextType pass null.
     */
    KeyButtonCmdProcess onBackChsBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            mInputMainView.toMainBoard();
        }
    };

    KeyButtonCmdProcess onToMoreCand = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            showMoreCand();
        }
    };

    KeyButtonCmdProcess onCloseMoreCand = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            closeMoreCand();
        }
    };

    /**
     * Switches between the current board and the last board of the other language. With no
     * remembered English board, kPinyin26 and kPinyin26c lead to kEnglish26 and the rest to
     * kEnglish32; with no Chinese board, kEnglish26 leads to kPinyin26 and kEnglish32 to
     * kPinyin29. Example: on kEnglish32 with the last Chinese board kBihua, the toggle lands on
     * kBihua.
     */
    KeyButtonCmdProcess onSwicthCnEn = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            boolean isEnglish = false;
            if (((mCurrentBoardType == BoardType.kEnglish26) || (mCurrentBoardType == BoardType.kEnglish32))){
                // 切换至中文键盘
                mLastEnBoardType = mCurrentBoardType;
                if (mLastCnBoardType != null) {
                    mCurrentBoardType = mLastCnBoardType;
                } else if (mCurrentBoardType == BoardType.kEnglish26){
                    mCurrentBoardType = BoardType.kPinyin26;
                } else {
                    mCurrentBoardType = BoardType.kPinyin29;
                }
            }
            else {
                // 切换至英文键盘
                isEnglish = true;
                mLastCnBoardType = mCurrentBoardType;
                if (mLastEnBoardType != null) {
                    mCurrentBoardType = mLastEnBoardType;
                } else if ((mCurrentBoardType != BoardType.kPinyin26) && (mCurrentBoardType != BoardType.kPinyin26c)) {
                    mCurrentBoardType = BoardType.kEnglish32;
                } else {
                    mCurrentBoardType = BoardType.kEnglish26;
                }
            }
            // Shift is reset on every language switch so a checked or locked shift never carries
            // over.
            mShiftStatus = ShiftStatus.kNormal;
            mInputMainView.updateShiftStatus();
            // must set kernel conf mode before call inputReset.
            duokernelJni.setConfEnglishMode(isEnglish);
            inputReset("", true);
            mInputMainView.toMainBoard();
        }
    };

    KeyButtonCmdProcess onSwitchShift = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            onButtonCmdSwitchShiftUp();
        }
    };

    KeyButtonCmdProcess onSelectBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            onButtonCmdSelectBoard();
        }
    };

    KeyButtonCmdProcess onCloseSelectBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            onButtonCmdCloseSelectBoard();
        }
    };

    KeyButtonCmdProcess onShowUsage = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            onButtonCmdShowUsage();
        }
    };

    /**
     * One handler serves all seven board-selection commands by reading the command again from the
     * button.
     */
    KeyButtonCmdProcess onSelectBoardButton = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            KeyButtonData.ButtonCmdType cmd = keybtndata.getCMD();
            onSelectBoardButtonCmd(cmd);
        }
    };

    KeyButtonCmdProcess onCloseLianxiang = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            duokernelJni.reset();
            switchToIdleStatus();
        }
    };

    KeyButtonCmdProcess onCloseQuickInput = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            switchToIdleStatus();
            // 取消剪切板数据
            Clipboard.onCancelData();
        }
    };

    /**
     * The kernel is reset before hiding so no composition is kept for the next session.
     */
    KeyButtonCmdProcess onHideBoard = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            duokernelJni.reset();
            switchToIdleStatus();
            mInputSerivce.requestHideSelf(0);
        }
    };

    KeyButtonCmdProcess onRunSetting = new KeyButtonCmdProcess() {
        @Override
        public void process(KeyButtonData keybtndata) {
            mInputSerivce.launchSettings();
        }
    };

    /**
     * Any button whose command is not a key in the map, null included, returns false so touch-up
     * continues with its key codes or text.
     */
    private boolean onCmdButtonUp(KeyButtonData keybtndata){
        if (mKeyButtonCmdProcess == null){
            mKeyButtonCmdProcess = new HashMap<KeyButtonData.ButtonCmdType, KeyButtonCmdProcess>();
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToSymbolBoard, onToSymbolBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToNumberBoard, onToNumberBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.BackChsBoard, onBackChsBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToMoreCand, onToMoreCand);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.CloseMoreCand, onCloseMoreCand);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.SwicthCnEn, onSwicthCnEn);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.SwitchShift, onSwitchShift);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.SelectBoard, onSelectBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.CloseSelectBoard, onCloseSelectBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ShowUsage, onShowUsage);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToPinyin29, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToPinyin26, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToPinyin33, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToBihua, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToEnglish26, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToEnglish32, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.ToPinyin26c, onSelectBoardButton);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.CloseLianxiang, onCloseLianxiang);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.CloseQuickInput, onCloseQuickInput);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.HideBoard, onHideBoard);
            mKeyButtonCmdProcess.put(KeyButtonData.ButtonCmdType.RunSetting, onRunSetting);
        }

        KeyButtonData.ButtonCmdType cmd = keybtndata.getCMD();
        if (mKeyButtonCmdProcess.containsKey(cmd)){
            mKeyButtonCmdProcess.get(cmd).process(keybtndata);
            return true;
        }
        return false;
    }

    /**
     * The more-candidate panel is a separate status; closing it returns to Typing rather than to
     * the status before.
     */
    public void showMoreCand() {
        mInputStatus = InputStatus.MoreCand;
        mInputMainView.switchToMorecandStatus();
    }
    public void closeMoreCand() {
        mInputStatus = InputStatus.Typing;
        mInputMainView.closeMoreCand();
    }

    /**
     * Negative indexes are ignored.
     */
    public void chooseCandidate(int candidate) {
        if (candidate >= 0) {
            chooseAndUpdate(candidate);
        }
    }

    public void resetCandidateWindow() {}
    public void dismissCandidateWindow() {}

    public void chooseAndUpdate(int candidate) {
        InputStatus status = InputStatus.STATE_PREDICT;
    }

    //当前启动的输入状态
    private InputStatus mInputStatus = InputStatus.Idle;

    //当前的输入法
    private BoardType mCurrentBoardType 
            = BoardType.kPinyin29;

    /**
     * Symbol or number overlay over the current board; null means the main board is shown.
     */
    private BoardType mTempBoardType = null;

    /**
     * Remembered boards used by the Cn/En toggle; the Chinese one starts as kPinyin29, the English
     * one as null so the toggle's fallback picks it.
     */
    private BoardType mLastEnBoardType = null;
    private BoardType mLastCnBoardType = BoardType.kPinyin29;

    /**
     * Configuration last applied in onInputServiceConfigurationChanged, starting as a freshly
     * constructed Configuration.
     */
    private Configuration mConfig = new Configuration();

    private boolean mDebug = false;


    // 英文模式下已上屏的字符
    private String mEnglishCommited = "";

    /**
     * A prefix of unicode followed by a decimal or 0x hex number commits that code: unicode65 and
     * unicode0x41 both commit A. Values above 0xFFFF are split into low and high 16-bit halves,
     * committed low first; values of zero or below commit nothing but still return true, and
     * unparsable numbers return false. Text ending in unicode instead commits the hex codes of the
     * preceding characters, so Ab followed by unicode commits 0x41 0x62. Input no longer than
     * unicode itself returns false.
     */
    public boolean tryInputRawUnicode(String text){
        int len = text.length();
        if (len > "unicode".length()) {
            if (text.substring(0, 7).compareTo("unicode") == 0){
                try {
                    String textNum = text.substring(7);
                    int pos = 0;
                    int unicodeRadix = 10;
                    // The 0x prefix is accepted only when more digits follow; otherwise pos goes
                    // back to 0 and the whole remainder is parsed as decimal.
                    if ( ( textNum.length() > "0x".length() )&&
                            (textNum.charAt(pos++) == '0') &&
                            (textNum.charAt(pos++) == 'x')  ) {
                        unicodeRadix = 16;
                    }
                    else {
                        pos = 0;
                    }
                    int unicode_ = Integer.parseInt(textNum.substring(pos),unicodeRadix);
                    if (unicode_ > 0){
                        char high = (char)((unicode_ & 0xffff0000) >> 16);
                        char chr = (char)(unicode_ & 0xffff);
                        commitResultText(String.valueOf(chr));
                        if (high != 0){
                            commitResultText(String.valueOf(high));
                        }
                    }
                }
                catch (java.lang.NumberFormatException numberex){
                    return false;
                }
                return true;
            }
            else if (text.substring(text.length() - 7, text.length()).compareTo("unicode") == 0)
            {
                String numStr = "";
                for (int i = 0; i < text.length() - 7; ++i){
                    if (i > 0) numStr += " ";
                    numStr += "0x" + Integer.toHexString(text.charAt(i));
                }
                commitResultText(numStr);
                return true;
            }
        }

        return false;
    }

    public static void verifyMB(){ duokernelJni.verifyMB(); }
    public static void setContactsEnable(boolean enabled){
        duokernelJni.setContactsEnable(enabled);
    }
    public void asyncUpdateContactsData(String contacts){
        duokernelJni.asyncUpdateContactsData(contacts);
    }

    public void onStartInput(EditorInfo editorInfo) {
    }

    public void onDisplayCompletions(CompletionInfo[] completionInfos) {
    }

    public boolean candidatesFromApp() {
        return InputStatus.CandidateFromApp == mInputStatus;
    }

    /**
     * Does nothing, not even the status change, until a main view is registered, so lifecycle
     * callbacks before view creation do no harm.
     */
    public void switchToIdleStatus() {
        if (mInputMainView==null){
            return;
        }
        mInputStatus = InputStatus.Idle;
        mInputMainView.switchToIdleStatus();
    }

    public void switchToLiangxiangStatus(){
        mInputStatus = InputStatus.Lianxiang;
        mInputMainView.switchToLiangxiangStatus();
    }

    public void switchToTypingStatus() {
        mInputStatus = InputStatus.Typing;
        mInputMainView.switchToTypingStatus();
    }

    /**
     * Clipboard text gets its own header; a verification code is shown only in number-class
     * fields, else the method returns before the view is updated. Any other style gets an empty
     * header.
     */
    public void switchToQuickStatus(String commitString, QuickInputStyle style) {
        mInputStatus = InputStatus.QuickInput;
        String header = new String();
        if (style == QuickInputStyle.ClipboardText) {
            header = "来自 “剪贴板” ";
        }
        else if (style == QuickInputStyle.NumberVerficationCode) {
            if (mEditboxInputType != InputType.TYPE_CLASS_NUMBER)
                return;
            header = "来自 “短信验证码” ";
        }
        mInputMainView.switchQuickStatus(commitString, header);
    }

    /**
     * The argument is ignored; the status always becomes Typing.
     */
    public void changeToStateComposing(boolean isCompositionEnd) {
        mInputStatus = InputStatus.Typing;
    }

    public boolean isInTyping(){
        return mInputStatus == InputStatus.Typing;
    }

    // 拼写字符串，会直接显示在textEditor中。
    private void updateCompositionText(final String compositionText) {
        // English letters are committed directly, so no composing text is shown; null or empty
        // input sets an empty composition, which clears it.
        if (isInEnglishInput()) {
            return; // 英文模式不应该显示composition编码。
        }
        InputConnection ic = getmInputSerivce().getCurrentInputConnection();
        if (null == ic)
            return;

        String text = (null == compositionText || compositionText.isEmpty()) ?
                "" : compositionText;
        ic.setComposingText(text, 1);
    }

    /**
     * A negative id commits the raw composition string.
     * enum_select_candidata_shangping_and_lianxiang commits the candidate without resetting the
     * kernel. The view then enters lianxiang unless restartEssay is set, as it is when a symbol
     * flushes the first candidate.
     */
    public void selectCandilist(final int id, boolean restartEssay) {

        if (id < 0) {
            inputReset(duokernelJni.getCompString(), true);
            return;
        }
        // Any result other than the three handled codes leaves status and editor unchanged.
        int ret = duokernelJni.selectCandi(id);
        if ( ret == duokernelJni.enum_select_candidata_shangping ) {

            String result = processEnglishCommit(duokernelJni.getResultString());
            inputReset(result, true);
        } else if (ret == duokernelJni.enum_select_candidata_half_refresh) {
            // Part of the input was consumed, so typing status continues and the view refreshes
            // the remaining candidates.
            switchToTypingStatus();
        } else if (ret == duokernelJni.enum_select_candidata_shangping_and_lianxiang) {
        	
            // Select the word to commit
            String commitString = processEnglishCommit(duokernelJni.getResultString());
        	
            // Change to liangxiang state
            inputReset(commitString, false);
            if (!restartEssay) {
                switchToLiangxiangStatus();
            }
        }
    }

    private String getEnglishCommited(){
        return mEnglishCommited;
    }

    public boolean isInEnglishInput(){
        return mCurrentBoardType == BoardType.kEnglish26 || mCurrentBoardType ==  BoardType.kEnglish32;
    }

    public boolean isNumberOrSymbolInput(){
        return mTempBoardType ==  BoardType.kSymbol ||
                mTempBoardType ==  BoardType.kNumber;
    }

    /**
     * Only in English input with a non-empty record. If the result starts with the record, only
     * the rest is returned: record hel with result hello gives lo. Otherwise the recorded letters
     * are deleted from the editor and the whole result is returned, so record teh with result the
     * deletes three characters and commits the. The record is cleared in both cases.
     */
    private String processEnglishCommit(String commitString){
        if (isInEnglishInput() && !getEnglishCommited().isEmpty()) {
            int cmtlen = getEnglishCommited().length();
            if ((commitString.length() >= cmtlen) &&
                    (commitString.substring(0, cmtlen).compareTo(getEnglishCommited()) == 0)) {
                commitString = commitString.substring(cmtlen);
            }
            else {
                deleteSurroundingText(getEnglishCommited().length(), 0);
            }
            mEnglishCommited = "";
        }
        return commitString;
    }

    /**
     * Builds bare down and up events for the key code and sends them to the editor; nothing
     * happens without an input connection.
     */
    public void simulateKeyEventDownUp(int keyEventCode) {
        InputConnection ic = getmInputSerivce().getCurrentInputConnection();
        if (null == ic)
            return;
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Commits through setComposingText followed by finishComposingText, so the text replaces any
     * current composing text and is then fixed in the editor; null becomes empty.
     */
    private void commitResultText(String resultText) {
        InputConnection ic = getmInputSerivce().getCurrentInputConnection();
        if (null == ic)
            return;

        String text = (null == resultText || resultText.isEmpty()) ?
                "" : resultText;
        ic.setComposingText(text, 1);
        ic.finishComposingText();
    }

    private void commitChar(int ch) {
        String resultText = "" + (char)ch;
        commitResultText(resultText);
    }

    private void deleteSurroundingText(int leftLength, int rightLength) {
        InputConnection ic = getmInputSerivce().getCurrentInputConnection();
        if (null == ic)
            return;
        ic.deleteSurroundingText(leftLength, rightLength);
    }

    /**
     * The batch edit makes the read and delete apply as one change; at most 65536 characters on
     * each side are counted, so text beyond that remains.
     */
    private void clearSurroundingText() {
        InputConnection ic = mInputSerivce.getCurrentInputConnection();
        if (null == ic)
            return;

        ic.beginBatchEdit();
        CharSequence beforetext = ic.getTextBeforeCursor(65536, 0);
        CharSequence aftertext = ic.getTextAfterCursor(65536, 0);
        ic.deleteSurroundingText(beforetext.length(), aftertext.length());
        ic.endBatchEdit();
    }

    // 直接上屏。
    public void commitDirectResult(String result) {
        InputConnection ic = mInputSerivce.getCurrentInputConnection();
        if (null == ic)
            return;

        String emmitPairChar = null;
        if (result.equals("(")) {
            emmitPairChar = "()";
        } else if (result.equals("\"")) {
            emmitPairChar = "\"\"";
        } else if (result.equals("[")) {
            emmitPairChar = "[]";
        } else if (result.equals("<")) {
            emmitPairChar = "<>";
        } else if (result.equals("《")) {
            emmitPairChar = "《》";
        } else if (result.equals("“")) {
            emmitPairChar = "“”";
        } else if (result.equals("{")) {
            emmitPairChar = "{}";
        } else if (result.equals("（")) {
            emmitPairChar = "（）";
        } else if (result.equals("｛")) {
            emmitPairChar = "｛｝";
        }

        if (null != ic) {
            if (null != emmitPairChar) {
                ic.commitText(emmitPairChar, 1);
                int len = ic.getTextBeforeCursor(65536, 0).length()-1;
                ic.setSelection(len, len);
            } else {
                ic.commitText(result, 1);
            }
        }
    }

    // 短信验证码额外添加的功能
    private void checkInputBoxTextType(EditorInfo editor){

        mEditboxInputType = (null == editor) ? InputType.TYPE_NULL :
                (editor.inputType & InputType.TYPE_MASK_CLASS);
        mEditboxBoardType = EditboxBoardType.Unknown;
        switch (mEditboxInputType){
            case InputType.TYPE_CLASS_TEXT:{
                // Email, password and URI text fields get the English board; number, phone and
                // date fields get the number overlay; all others get the Chinese main board.
                int tvmask = editor.inputType & InputType.TYPE_MASK_VARIATION;
                if (tvmask == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                        tvmask == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        tvmask == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                        tvmask == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                        tvmask == InputType.TYPE_TEXT_VARIATION_URI) {
                    mEditboxBoardType = EditboxBoardType.English;
                }
            } break;

            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
            case InputType.TYPE_CLASS_DATETIME: {
                mEditboxBoardType = EditboxBoardType.Number;
            } break;
        }

        // Switching language through onSwicthCnEn also resets the composition and shift, whereas
        // onBackChsBoard only changes the visible board.
        if (mEditboxBoardType == EditboxBoardType.Number){
            onToNumberBoard.process(null);
        }
        else if (mEditboxBoardType == EditboxBoardType.English){
            if (!isInEnglishInput()){
                // 切换至英文键盘
                onSwicthCnEn.process(null);
            }
            else if (isNumberOrSymbolInput()) {
                onBackChsBoard.process(null);
            }
        }
        else {
            if (isInEnglishInput()){
                onSwicthCnEn.process(null);
            }
            else if (isNumberOrSymbolInput()) {
                onBackChsBoard.process(null);
            }
            else{
                onBackChsBoard.process(null);
            }
        }
    }

    /**
     * Typing takes priority, then a multi-line field, then the editor action. An action not in the
     * map, including one carrying the no-enter-action flag, gives an empty label.
     */
    public String getEnterActionText(){

        if (isInTyping()){
            return "确定";
        }
        if (mEditboxIsMulitLine) {
            return "换行";
        }

        if (null == mActionTextMap) {
            mActionTextMap = new HashMap<>();
            mActionTextMap.put(EditorInfo.IME_ACTION_GO, "前进");
            mActionTextMap.put(EditorInfo.IME_ACTION_SEARCH, "搜索");
            mActionTextMap.put(EditorInfo.IME_ACTION_SEND, "发送");
            mActionTextMap.put(EditorInfo.IME_ACTION_NEXT, "继续");
            mActionTextMap.put(EditorInfo.IME_ACTION_DONE, "完成");
            mActionTextMap.put(EditorInfo.IME_ACTION_PREVIOUS, "后退");
        }
        if (mActionTextMap.containsKey(mEditboxAction)){
            return mActionTextMap.get(mEditboxAction);
        }
        return "";
    }

    /**
     * Sets the action and multi-line flag before checkInputBoxTextType so both are current when
     * the board is chosen; a null editor gives IME_ACTION_NONE and single-line.
     */
    public void onStartInputView(EditorInfo editor){
        mEditboxAction = (null == editor) ? EditorInfo.IME_ACTION_NONE :
                (editor.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
        mEditboxIsMulitLine = (null != editor) && (editor.inputType &
                (InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)) != 0;
        checkInputBoxTextType(editor);
    }

    public Configuration getConfiguration() {
        return mConfig;
    }

    /**
     * Returns 0.7 in landscape and 1.0 otherwise, based on the orientation stored in mConfig.
     */
    public float getKeyYMarginFactor() {
        if (Configuration.ORIENTATION_LANDSCAPE == mConfig.orientation){
            return 0.7f;
        }
        else{
            return 1.0f;
        }
    }

    public boolean needDebug(){
        return mDebug;
    }

    public BoardType getCurrentBoard(){
        return mCurrentBoardType;
    }

    /**
     * True when text is selected or at least one character precedes the cursor; only one character
     * before the cursor is requested.
     */
    public Boolean hasBeforText() {
        InputConnection ic = getmInputSerivce().getCurrentInputConnection();
        CharSequence selText = ic.getSelectedText(0);
        if (selText != null && selText.length() > 0) {
            return true;
        } else {
            CharSequence cursorText = ic.getTextBeforeCursor(1, 0);
            if (cursorText != null && cursorText.length() > 0) {
                return true;
            }
        }
        return false;
    }
}

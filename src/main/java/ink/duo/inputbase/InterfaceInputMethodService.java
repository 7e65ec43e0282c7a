/*
 * Android input method service that forwards each lifecycle and key callback to the DEnv singleton
 * after the framework's own handling, and starts or stops the clipboard, SMS and contacts helpers.
 * setRuntimeData must run before onCreate, because onCreate reads the guid and data path from
 * mRuntimeData, which is null until then. Key events go to DEnv first, and the framework default
 * runs only when DEnv returns false. setInputMainView hands the keyboard view to DEnv once that
 * view exists.
 */
package ink.duo.inputbase;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import ink.duo.inputbase.model.Clipboard;
import ink.duo.inputbase.model.ContactsContentObserver;
import ink.duo.inputbase.model.ContactsUpdateThread;
import ink.duo.inputbase.model.SmsListener;

public class InterfaceInputMethodService extends InputMethodService {
	static final String TAG = "InterfaceInputMethodService";
	//! 环境对象,主要是存放GUID和data目录
	public class RuntimeData {
		String guid;
		String dataPath;
	}
	/**
	 * Created lazily by setRuntimeData; stays null if that method is never called.
	 */
	private RuntimeData mRuntimeData = null;
	/**
	 * Repeated calls reuse the same holder and overwrite both values.
	 */
	public void setRuntimeData(String guid, String datapath) {
		if(mRuntimeData == null){
			mRuntimeData = new RuntimeData();
		}
		mRuntimeData.guid = guid;
		mRuntimeData.dataPath = datapath;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 传入当前服务、guid和dataPath
		DEnv.G().onInputServiceCreate(
				InterfaceInputMethodService.this,
				mRuntimeData.guid, mRuntimeData.dataPath);

		// Sets the flag that keeps the clipboard suggestion hidden until a later clipboard check
		// clears it.
		Clipboard.onInputCreate();
		SmsListener.registerListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		DEnv.G().onInputServiceDestroy();

		SmsListener.unregisterListener();
		ContactsContentObserver.unregisterObserver();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		DEnv.G().onInputServiceConfigurationChanged(newConfig, InterfaceInputMethodService.this);
	}

	//!系统在按键按下时触发

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true result from DEnv consumes the key, so the framework never sees it.
		if (DEnv.G().onKeyDown(keyCode, event))
		    return true;

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (DEnv.G().onKeyUp(keyCode, event))
			return true;

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);

		DEnv.G().onInputServiceStartInput(attribute, restarting);
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);

		// Refreshes contacts, verifies the code table and samples the clipboard before
		// DEnv.onInputServiceStartInputView runs, so the clipboard state is already updated when
		// that call runs.
		ContactsUpdateThread.checkChange(false);
		
		DEnv.G().verifyMB();
		Clipboard.onStartInputViewCheck(this);

		DEnv.G().onInputServiceStartInputView(info, restarting);
	}

	@Override
	public void onFinishInputView(boolean finishingInput) {
		super.onFinishInputView(finishingInput);

		DEnv.G().onInputServiceFinishInputView(finishingInput);
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();

		DEnv.G().onInputServiceFinishInput();
	}

	@Override
	public void onFinishCandidatesView(boolean finishingInput) {
		super.onFinishCandidatesView(finishingInput);

		DEnv.G().onInputServiceFinishCandidatesView(finishingInput);
	}

	@Override
	public void onDisplayCompletions(CompletionInfo[] completions) {
		super.onDisplayCompletions(completions);

		DEnv.G().onInputServiceDisplayCompletions(completions);
	}

	@Override
	public void requestHideSelf(int flags) {
		super.requestHideSelf(flags);
	}

	public void setInputMainView(InterfaceInputMainView view) {
		// The base onCreateInputView is invoked only for its side effects; its return value is
		// discarded.
		super.onCreateInputView();

		DEnv.G().setInputMainView(view);

		ContactsUpdateThread.checkChange(false);
	}

	// 弹输入法切换窗口
	public void showOptionsMenu() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Shows the system picker for switching to another input method.
		imm.showInputMethodPicker();
	}

	public void launchSettings() {
	}
}

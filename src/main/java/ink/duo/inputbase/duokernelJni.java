/*
 * Static JNI bindings to the native input engine in the duokernel-lib library, which the static
 * initializer loads on first use of the class. The engine keeps its state natively: makeCandilist
 * builds a candidate list from input text, the page methods move through it without arguments, and
 * the per-index getters and selectCandi read or pick entries by index. Two Java helpers wrap
 * native calls: getCandidataRecord decodes one candidate into a CandidataRecord, and
 * getNumber9PinyinList collects the nine-key pinyin options into a list.
 */
package ink.duo.inputbase;

import android.content.res.AssetManager;

import ink.duo.inputbase.model.CandidataRecord;

import java.util.LinkedList;
import java.util.List;

public class duokernelJni {

	/**
	 * Codes 0 to 3 for candidate selection; the SELECT_CANDIDATA aliases below reuse the first
	 * three, so value 3 has only this name.
	 */
	public static final int enum_select_candidata_unknow = 0;
	public static final int enum_select_candidata_shangping = 1;
	public static final int enum_select_candidata_half_refresh = 2;
	public static final int enum_select_candidata_shangping_and_lianxiang = 3;

	public static final int SELECT_CANDIDATA_UNKNOW = enum_select_candidata_unknow;
	public static final int SELECT_CANDIDATA_SHANGPING = enum_select_candidata_shangping;
	public static final int SELECT_CANDIDATA_REFRESH = enum_select_candidata_half_refresh;

	public static final int KEY_AFTER_IGNORE = 0;
	public static final int KEY_AFTER_REFRESH = 1;
	public static final int KEY_AFTER_TERMINATE = 2;
	public static final int KEY_AFTER_SHANGPING_AND_TERMINATE = 3;
	public static final int KEY_AFTER_SHANGPING_AND_REFRESH = 4;
	public static final int KEY_AFTER_KERNEL_OCCUPY = 5;

	/**
	 * Its null initializer runs before the static block further down assigns the instance, since
	 * static initializers run in source order; moving that block above this field would leave the
	 * instance null.
	 */
	private static duokernelJni _duokernelJni = null;
	public static duokernelJni globalInstance() {
		return _duokernelJni;
	}

	public static native String getUpdateURL();

	// ! 返回引擎数据文件版本号
	public static native int getDataVersion();

	public static native int getAssetsVersion(AssetManager am);

	public static native int backspace();

	public static native void reset();

	// ! 列出候选
	public static native int makeCandilist(String szInput);

	// ! 翻到下一页候选列表
	public static native boolean makeNextPage();

	// ! 翻到上一页候选列表
	public static native boolean makePrevPage();

	public static native int getPageSize();

	public static native int getPageCurrentIndex();

	public static native int getPageCount();

	public static native int getCandBkColor(int iIndex);

	public static native int getCandTextColor(int iIndex);

	public static native byte[] getCandidata(int iIndex);

	public static native String getCompString();

	public static native String getPageString();

	public static native String getInputString();

	public static native String getResultString();

	public static native int selectCandi(int iIndex);

	public static native long init(String szPath);

	public static native boolean importConf(String szConf);

	public static native void uninit();

	public static native int onKeyDown(int nKeyCode, int nMetaState, int nUnicode, long eventTime);

	public static native int onKeyUp(int nKeyCode, int nMetaState, int nUnicode, long eventTime);

	// ! 获取注册警告天数
	public static native int getRegisterWarningDays();

	// ! 试用天数
	public static native int getRegisterTryDays();

	// ! 验证序列号
	public static native boolean verifySerialNo(String szName, String szCode);

	/**
	 * 获取候选
	 */
	public static CandidataRecord getCandidataRecord(int index) {
		// A null array from the engine yields null; otherwise the record gets the text color, not
		// the background color, and its own index.
		final byte[] data = duokernelJni.getCandidata(index);

		if( data!=null ) {
			CandidataRecord record = new CandidataRecord();
			record.fromByteArray(data);
			record.color = duokernelJni.getCandTextColor(index);
			record.candIndex = index;
			return record;
		}

		return null;
	}

	public static native int getCandiCount();

	public static native int getCandiFlag(int iIndex);

	public static native boolean setCaretStr(String caretStr);

	public static native boolean setCaretPos(int iCaretPos);

	// 设置双拼模式
	public static native void setEnableShuangpin(boolean bEnable);

	// 获取是否为双拼模式
	public static native boolean getEnableShuangpin();

	// 校验码表
	public static native void verifyMB();

	static {
		// Must succeed before any native method is called; if loading fails, class initialization
		// fails and no method of this class is usable.
		System.loadLibrary("duokernel-lib");
		_duokernelJni = new duokernelJni();
	}

	private static native String getNumber9Pinyin(int iIndex);

	private static native int getNumber9PinyinListCount();

	public static native boolean isConfLianxiangMode();

	// 设置英文模式
	public static native void setConfEnglishMode(boolean bEnable);

	// 获取英文模式
	public static native boolean isConfEnglishMode();

	// 是否启用形码
	public static native boolean getConfEnableXingma();
	public static native boolean setConfEnableXingma(boolean bEnable);

	// 多音提示
	public static native int getConfDuoyintishi();
	public static native boolean setConfDuoyintishi(boolean bEnable, boolean enableWhenDictionaryOn);

	// 获取是否有声调
	public static native boolean getConfHaveShengdiao();
	public static native boolean setConfHaveShengdiao(boolean bEnable);

	// 选择九宫输入的拼音
	public static native int selectNumber9Pinyin(int iIndex);
	
	//保存联系人数据到引擎
	public static native void asyncUpdateContactsData(String records);

	public static native void setContactsEnable(boolean enable);

	/**
	 * 获取九宫输入的拼音列表
	 */
	public static List<String> getNumber9PinyinList() {
		List<String> pinyins = new LinkedList<String>();
		// The count is read once, so indices 0 through count minus 1 are fetched; a count of zero
		// gives an empty list.
		int iCount = getNumber9PinyinListCount();
		for( int i=0;i<iCount;i++ ) {
			pinyins.add(getNumber9Pinyin(i));
		}
		return pinyins;
	}
}

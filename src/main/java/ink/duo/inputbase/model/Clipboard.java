/*
 * Keeps the latest clipboard text in static state that outlives service instances, so it can be
 * offered for quick input. onStartInputViewCheck samples the system clipboard each time the input
 * view starts and stores text that differs from the stored value, marking it showable.
 * onCancelData hides it, and getShowClipboardString returns it only while it is showable and after
 * the creation flag has cleared.
 */
package ink.duo.inputbase.model;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 * 
 */
public class Clipboard {
	private static String s_lastClipboardString = "";

	private static boolean s_canShow = false;
	
	private static boolean s_onCreateFlag = false;
	
	//输入法创建 实例，记录一下这个状态，到时候就要注意剪切板重复的问题
	public static void onInputCreate() {
		// While set, getShowClipboardString returns empty; it clears when the clipboard holds no
		// clip or no text, or when a different clip replaces a non-empty stored one.
		s_onCreateFlag = true;
	}
	
	public static void onCancelData(){
		s_canShow = false;
	}
	
	public static String getShowClipboardString() {
		if (s_canShow && !s_lastClipboardString.isEmpty()) {
			if(s_onCreateFlag) {
				return "";
			} else {
				return s_lastClipboardString;
			}
		} else {
			return "";
		}
	}
	
	//当启动输入视图时检测剪切板
	public static void onStartInputViewCheck(Context context) {
		// 获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

		// 剪切板没内容
		if( !cm.hasPrimaryClip() ) {
			s_onCreateFlag = false;
			return;
		}
		ClipDescription clipDescription = cm.getPrimaryClipDescription();
		// Non-text clips return without touching any flag, so the creation flag stays set.
		if( !clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
			&& !clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
			&& !clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)
			&& !clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_INTENT)
		)
			return;
		
		final CharSequence cs = cm.getPrimaryClip().getItemAt(0).getText();
		if( cs ==null || cs.length()<=0 ) {
			s_onCreateFlag = false;
			return;
		}
		String currentCopy = cs.toString();
		
		if(currentCopy.isEmpty()) {
			if(s_onCreateFlag) {
				s_onCreateFlag = false;
			}
		} 
		
		// Example: on first creation the stored text is empty, so copying "abc" stores it and
		// marks it showable but leaves the flag set; the suggestion appears only after a different
		// text replaces "abc".
		if(!currentCopy.equals(s_lastClipboardString)) {
			if(s_onCreateFlag && !s_lastClipboardString.isEmpty()) {
				s_onCreateFlag = false;
			}
			
			//产生一个新的，可以显示了
			s_lastClipboardString = currentCopy;
			s_canShow = true;
		}
	}
	
}

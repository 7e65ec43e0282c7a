/*
 * Input method service that copies the pinyin data files, applies the saved keyboard layout and
 * then lets the base service start. It also supplies the main keyboard view and opens the settings
 * screen when asked.
 */
package ink.duo.supinyin;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import ink.duo.inputbase.DEnv;
import ink.duo.inputbase.InterfaceInputMethodService;
import ink.duo.supinyin.activity.UserSettingsActivity;
import ink.duo.supinyin.ui.InputMainView;
import ink.duo.supinyin.utils.PinyinDataUtils;

public class ShengsuInputService extends InterfaceInputMethodService {

    final static String TAG = "ShengsuInputService";

    @Override
    public void onCreate() {
        PinyinDataUtils.copyResourceToPinyinData(this);
        // The data files are copied first, so the folder passed to the base service is already
        // filled.
        super.setRuntimeData("{dbad4a07-fef9-496a-85e2-dd4c7f7f8a77}", PinyinDataUtils.PINYIN_DATA_FOLDER);

        // A missing or unknown board-type setting makes valueOf throw. The exception is only
        // logged, and initalUserSetting is skipped.
        try {
            DEnv.BoardType boardType = DEnv.BoardType.valueOf(PinyinDataUtils.readUserSetting(PinyinDataUtils.LOCAL_SETTING_KEY_BARODTYPE));
            DEnv.G().initalUserSetting(boardType);
        } catch (Exception e) {
            Log.d(TAG,e.toString());
        }


        // 初始化默认配置
        super.onCreate();
    }

    @Override
    public View onCreateInputView() {
        super.onCreateInputView();

        InputMainView mInputMainView = (InputMainView) getLayoutInflater().inflate(R.layout.input_view, null);
        // InitView runs before the view is handed to the base service.
        mInputMainView.InitView();
        super.setInputMainView(mInputMainView);

        return mInputMainView;

    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
    }

    @Override
    public void launchSettings() {
        Intent intent = new Intent();
        intent.setClass(this, UserSettingsActivity.class);
        // An activity started from a service context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}

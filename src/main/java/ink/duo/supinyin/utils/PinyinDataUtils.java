/*
 * Keeps the input engine's data files in a private folder and holds small app helpers.
 * copyResourceToPinyinData compares an assets version saved in default SharedPreferences with the
 * one the native kernel reports. On a mismatch it replaces all nine data files; otherwise it
 * copies only missing ones, then saves the new version. deletePinyinData removes the same nine
 * names. User settings live as one JSON object in user_conf.json, which is read and rewritten
 * whole on each write. The remaining helpers cover version lookup, dotted-version comparison,
 * reading symbol tables from assets and zipping the files folder for debugging.
 */
package ink.duo.supinyin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import ink.duo.inputbase.duokernelJni;
import ink.duo.inputbase.utils.FileUtils;
import ink.duo.supinyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PinyinDataUtils {
    /**
     * Every data path is this string plus a file name, so it must end with a separator. Because it
     * is public and not final, reassigning it moves copy, delete and settings paths together.
     */
    public static String PINYIN_DATA_FOLDER = "/data/data/ink.duo.supinyin/files/";
    public static String LOCAL_SETTING_KEY_BARODTYPE = "CurrentKeyboardType";
    // user_conf.json lies beside the data folder, wherever PINYIN_DATA_FOLDER points.
    private static String getSettingDataPath() {
        return new File(PINYIN_DATA_FOLDER).getParent() + "/user_conf.json";
    }

    public static int getDataVersion() {
        return duokernelJni.getDataVersion();
    }

    /**
     * Copies one asset into PINYIN_DATA_FOLDER under the same name. An existing file is kept
     * unless bforceupdate is set. Errors are only logged, and a partly copied file is deleted so
     * that the next start copies it again.
     */
    private static void copyData(Context context, String pfileName, boolean bforceupdate) {
        String targetpath = PINYIN_DATA_FOLDER + pfileName;

        File targetfile = new File(targetpath);

        try {
            // Deleting first on a forced update makes the exists check below start a fresh copy.
            if (bforceupdate) {
                if (targetfile.exists()) {
                    targetfile.delete();
                }
            }
        } catch (Exception e) {
        }
        if (!targetfile.exists()) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {

                // 获取Assets目录的输入流
                is = context.getAssets().open(pfileName);

                // 指定要复制的目标文件
                fos = new FileOutputStream(targetfile);

                // copy
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // read returns -1 at end of stream, and only byteCount bytes of the last chunk are
                // valid.
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();//刷新缓冲区
            } catch (Exception e) {
                e.printStackTrace();
                targetfile.delete();
            }

            finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Removes PINYIN_DATA_FOLDER plus the name if it is present, and ignores any failure.
     */
    private static void deleteData(String pfileName) {
        String tmpfilepath =
                PINYIN_DATA_FOLDER + pfileName;
        File tmpfile = new File(tmpfilepath);
        try {
            if (tmpfile.exists()) {
                tmpfile.delete();
            }
        } catch (Exception e) {
        }
    }

    /*将所有的拼音字库和配置文件等复制进data/data文件夹
    资源版本号与上次记录的不同时，强制覆盖已有文件
     */
    public static void copyResourceToPinyinData(Context pcontext) {
        String assert_version_str = pcontext.getString(R.string.setting_original_assert_dataversion);
        SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(pcontext);

        // The default is 0 when no version was ever saved, so the first run forces a copy unless
        // the kernel also reports 0.
        int original_assert_version = pf.getInt(assert_version_str, 0);

        boolean bforceupdate = false;
        int current_assert_version = duokernelJni.getAssetsVersion(pcontext.getAssets());
        // Example: stored version 3 and current version 4 make every file get replaced, and 4 is
        // then saved.
        if (original_assert_version != current_assert_version) {
            bforceupdate = true;
        }

        copyData(pcontext, "bigram.duodb", bforceupdate);
        copyData(pcontext, "config.dsc", bforceupdate);
        copyData(pcontext, "main.duodb", bforceupdate);
        copyData(pcontext, "pinyin.duodb", bforceupdate);
        copyData(pcontext, "duoyintip.duodb", bforceupdate);
        copyData(pcontext, "sysl.duodb", bforceupdate);
        copyData(pcontext, "engl.duodb", bforceupdate);
        copyData(pcontext, "second.bin", bforceupdate);
        copyData(pcontext, "zipy.duodb", bforceupdate);


        // The version is saved even if a copy failed, because copyData only logs errors. A file
        // that failed is missing, so a later call copies it again without a forced update.
        if (bforceupdate) {
            SharedPreferences.Editor edit = pf.edit();
            edit.putInt(assert_version_str, current_assert_version);
            // commit writes synchronously, so the new version is stored by the time this method
            // returns.
            edit.commit();
        }
    }


    /*将所有的拼音字库和配置文件等删除*/
    public static void deletePinyinData() {

        // These are the same nine names that copyResourceToPinyinData copies; the order has no
        // effect.
        deleteData("bigram.duodb");
        deleteData("config.dsc");
        deleteData("main.duodb");
        deleteData("pinyin.duodb");
        deleteData("sysl.duodb");
        deleteData("engl.duodb");
        deleteData("second.bin");
        deleteData("duoyintip.duodb");
        deleteData("zipy.duodb");

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static long getVersionCode(Context context) {
        // Stays 0 on releases before Android P, and also when the package lookup throws.
        long versionCode = 0;
        try {
            //获取软件版本号
            PackageInfo pi =
                    context.getPackageManager().getPackageInfo(context.getPackageName(),
                            0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回版本号
        return versionCode;
    }

    /**
     * 获得版本名
     *
     * @param context 上下文
     * @return 失败返回0.0，成功返回版本名
     */
    public static String getAppVersionName(Context context) {
        String versionName = "0.0";  //名称
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // 获取当前应用的包信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //从i处开始得到第一个数字
    public static int[] getValue(String str, int i) {
        // ret[0] holds the number read, and ret[1] holds the index of the dot that ended it, or
        // the string length. Example: getValue("1.12.3", 2) reads "12" and returns {12, 4}. An
        // empty segment or a non-digit makes parseInt throw NumberFormatException.
        int[] ret = new int[2];
        int j = i;
        StringBuilder sb = new StringBuilder();
        while (j < str.length() && str.charAt(j) != '.') {
            sb.append(str.charAt(j));
            ++j;
        }
        ret[0] = Integer.parseInt(sb.toString());
        ret[1] = j;
        return ret;
    }


    //两个版本的比较
    //v1 < v2 返回 -1
    //v1 > v2 返回 1
    //相等 返回 0
    public static int versionComparison(String v1, String v2) {
        if (v1 == null || v1.length() == 0 || v2 == null || v2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int i = 0;
        int j = 0;
        while (i < v1.length() && j < v2.length()) {
            int[] ret1 = getValue(v1, i);
            int[] ret2 = getValue(v2, j);
            if (ret1[0] < ret2[0]) {
                return -1;
            }
            if (ret1[0] > ret2[0]) {
                return 1;
            }
            // Steps past the dot to the start of the next segment in each string.
            i = ret1[1] + 1;
            j = ret2[1] + 1;
        }
        if (i >= v1.length() && j >= v2.length()) {
            return 0;
        }
        if (i < v1.length()) {
            return 1;
        }
        return -1;

    }

    /**
     * 递归获取当前目录下的所有文件(不包括文件夹)
     *
     * @param dir  当前路径
     * @param list 用于收集找到的文件
     */
    public static void getAllFiles(File dir, List<File> list) {
        // Searches depth first and adds files only; directories are descended into but never
        // added.
        File[] fs = dir.listFiles();
        for (File f : fs) {
            if (f.isDirectory()) { //若是目录，则递归扫描该目录
                getAllFiles(f, list);
            } else {
                list.add(f);
            }
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Returns
     * "" when the asset cannot be opened or read.
     */
    public static String readAssetsTextReturnStr(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * index picks one of the eighteen files, 0 to 17, and anything outside that range throws
     * ArrayIndexOutOfBoundsException. Each line of the file becomes one array entry.
     */
    public static String[] getSymbol(Context pcontext, int index) {
        String[] files = {
                "symbol/common.txt",
                "symbol/chinese.txt",
                "symbol/english.txt",
                "symbol/parentheses.txt",
                "symbol/currency.txt",
                "symbol/math.txt",
                "symbol/pinyin.txt",
                "symbol/special_1.txt",
                "symbol/special_2.txt",
                "symbol/special_3.txt",
                "symbol/special_4.txt",
                "symbol/special_5.txt",
                "symbol/sequence_number_1.txt",
                "symbol/sequence_number_2.txt",
                "symbol/sequence_number_3.txt",
                "symbol/radical_1.txt",
                "symbol/radical_2.txt",
                "symbol/radical_3.txt",
        };

        return readAssetsTextReturnStr(pcontext, files[index]).split("\n");
    }

    /**
     * Zips the app's internal files folder into Documents on external storage, naming the zip by
     * version. A zip failure is rethrown as RuntimeException, so the toast and the true return
     * happen only on success.
     */
    public static boolean buildDebugZipFile(Context pcontext) {
        File sdFile = Environment.getExternalStorageDirectory();
        File sampleDir = new File(sdFile, "Documents");
        String versionName = PinyinDataUtils.getAppVersionName(pcontext);
        String zipFileName = sampleDir.getAbsolutePath() + "/" + "debug-shengsu-" + versionName +
                ".zip";
        String locathPath = pcontext.getFilesDir().getAbsolutePath();
        try {
            ZipUtils.ZipFolder(locathPath, zipFileName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ToastUtils.getInstanc(pcontext).showToast("调试文件创建成功:" + zipFileName);
        return true;
    }

    public static boolean writeUserSetting(String pkey, String pvalue) {
        // Reads, changes and rewrites the whole JSON object. Each value is stored as a string, and
        // malformed JSON throws RuntimeException. The result is whatever FileUtils.writeFile
        // returns.
        String tmp_json_str = FileUtils.readFile(getSettingDataPath());
        try {
            // Empty content is treated as an empty object, so the first write creates the file's
            // only key.
            if (tmp_json_str.isEmpty()) {
                tmp_json_str = "{}";
            }
            JSONObject jsonObject = new JSONObject(tmp_json_str);
            jsonObject.put(pkey, pvalue);
            tmp_json_str = jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return FileUtils.writeFile(getSettingDataPath(), tmp_json_str);
    }

    public static String readUserSetting(String pkey) {
        // Returns "" when the file content is empty or the key is absent. Other values come back
        // through toString.
        String tmp_json_str = FileUtils.readFile(getSettingDataPath());
        if (tmp_json_str.isEmpty()) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject(tmp_json_str);
            if (jsonObject.has(pkey)) {
                return jsonObject.get(pkey).toString();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return "";
    }
}

/*
 * Mutable holder for one update check result: version fields for the app package and its data, a
 * download URL for each, a log text, and the server's return code and message. Each field has a
 * plain getter and setter with no checks, so nulls and any int values pass through unchanged.
 */
package ink.duo.supinyin.model;

public class UpdateInfo {
    // file version
    private String apkVersion;
    /**
     * Unlike the other version fields this is an int, so it reads as 0 until a setter runs.
     */
    private int dataVersion;
    private String dataMinsoftVersion;
    private String duoduoVersion;

    /**
     * Both URLs stay null until set, so callers reading them must handle null.
     */
    private String apkUrl;
    private String dataUrl;

    private String log;

    // server ret code
    private int code;
    // server ret msg
    private String msg;

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getDataMinsoftVersion() {
        return dataMinsoftVersion;
    }

    public void setDataMinsoftVersion(String dataMinsoftVersion) {
        this.dataMinsoftVersion = dataMinsoftVersion;
    }

    public String getDuoduoVersion() {
        return duoduoVersion;
    }

    public void setDuoduoVersion(String duoduoVersion) {
        this.duoduoVersion = duoduoVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

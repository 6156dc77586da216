package com.obmetra.compet.ui.home.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One upload slot of a registration web page (bizId), kept on disk so that an upload can be
 * resumed and the page shown its state again. Its JSON uses the names of the page's upload
 * contract (the local file is "filePath").
 */
public class QiniuRegUploadRecord {

    public String bizId = "";
    public String uploadId = "";
    public String contestId = "";
    public String localPath = "";
    public String fileName = "";
    public String fileType = "";
    public String accept = "";
    /** Largest allowed size in MB. */
    public double maxSize;
    /** From 0 to 1. */
    public double progress;
    /** pending, uploading or success. */
    public String status = "pending";
    public String errorMessage = "";
    public String objectKey = "";
    public String qiniuKey = "";
    public String qiniuUrl = "";
    /** Seconds since the epoch. */
    public long updatedAt;

    public JSONObject toJsonObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("bizId", bizId);
            o.put("uploadId", uploadId);
            o.put("contestId", contestId);
            o.put("filePath", localPath);
            o.put("fileName", fileName);
            o.put("fileType", fileType);
            o.put("accept", accept);
            o.put("maxSize", maxSize);
            o.put("progress", progress);
            o.put("status", status);
            o.put("errorMessage", errorMessage);
            o.put("objectKey", objectKey);
            o.put("qiniuKey", qiniuKey);
            o.put("qiniuUrl", qiniuUrl);
            o.put("updatedAt", updatedAt);
        } catch (JSONException e) {
            // only non-finite numbers are refused, and progress and maxSize are finite
        }
        return o;
    }

    public static QiniuRegUploadRecord fromJsonObject(JSONObject o) {
        QiniuRegUploadRecord r = new QiniuRegUploadRecord();
        r.bizId = o.optString("bizId", "");
        r.uploadId = o.optString("uploadId", "");
        r.contestId = o.optString("contestId", "");
        r.localPath = o.optString("filePath", "");
        r.fileName = o.optString("fileName", "");
        r.fileType = o.optString("fileType", "");
        r.accept = o.optString("accept", "");
        r.maxSize = o.optDouble("maxSize", 0);
        r.progress = o.optDouble("progress", 0);
        r.status = o.optString("status", "pending");
        r.errorMessage = o.optString("errorMessage", "");
        r.objectKey = o.optString("objectKey", "");
        r.qiniuKey = o.optString("qiniuKey", "");
        r.qiniuUrl = o.optString("qiniuUrl", "");
        r.updatedAt = o.optLong("updatedAt", 0);
        return r;
    }
}

/*
 * Stores SDK log records in local files and prepares them for upload. Each record is a 4-byte
 * big-endian length followed by the record's text as ISO-8859-1 bytes. writeLog appends records in
 * that form, and readLog and getLogCount walk the same framing until the stream reports no more
 * available bytes. File names carry a date segment after the first underscore: daily files get an
 * 8-digit date, while files renamed for upload get a 14-digit date-time, which getDateFromFileName
 * tells apart by length. uploadLogFile reads a whole file into a JSONArray and hands it to
 * LogUploadUtil.
 */
package cn.uc.paysdk.log.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.common.utils.LogUploadUtil;
import cn.uc.paysdk.log.LogType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;

/**
 * 日志记录工具类
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    /**
     * The two patterns differ only in length (14 versus 8 characters), and getDateFromFileName
     * relies on that difference to choose which one parses a name segment.
     */
    static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";
    static final String DATE_PATTERN = "yyyyMMdd";
    static final int DATE_TIME_PATTERN_LENGTH = DATE_TIME_PATTERN.length();
    static final int DATE_PATTERN_LENGTH = DATE_PATTERN.length();

    /** upload log file name suffix */
    public static final String UPLOAD_FILE_NAME_SUFFIX = "_upload";

    /**
     * format date. default pattern:yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * format date
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String pattern) {
        // A new formatter on each call keeps SimpleDateFormat, which holds mutable parsing state,
        // from being shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * get the date time embedded in the suffix of log file name.
     * 
     * @return null if can't get date from the file name
     */
    @SuppressLint("SimpleDateFormat")
    public static Date getDateFromFileName(String fileName) {
        // Only the segment after the first underscore is examined. For a daily name like sys_ plus
        // 8 digits plus _log, segment 1 has length 8 and is parsed with yyyyMMdd. An upload name
        // with 14 digits is parsed with yyyyMMddHHmmss, and any other length leaves the result
        // null.
        Date date = null;
        if (!TextUtils.isEmpty(fileName)) {
            // Expects a bare file name, since the segment index counts underscores from the start
            // of the whole string.
            String[] fileNameSplit = fileName.split("_");
            if (null != fileNameSplit && fileNameSplit.length >= 2) {
                String dateStr = fileNameSplit[1];
                int datePatternLength = -1;
                String datePattern = null;
                if (dateStr.length() == DATE_TIME_PATTERN_LENGTH) {
                    datePatternLength = DATE_TIME_PATTERN_LENGTH;
                    datePattern = DATE_TIME_PATTERN;
                } else if (dateStr.length() == DATE_PATTERN_LENGTH) {
                    datePatternLength = DATE_PATTERN_LENGTH;
                    datePattern = DATE_PATTERN;
                }

                if (datePatternLength > 0 && !TextUtils.isEmpty(datePattern)) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat(datePattern);
                        date = format.parse(dateStr.substring(0, datePatternLength));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return date;
    }

    /**
     * create system log file name
     */
    private static String createSysLogFileName() {
        // All system records from one calendar day share this name, because only the 8-digit date
        // varies.
        StringBuilder fileName = new StringBuilder("sys");
        fileName.append("_");
        fileName.append(formatDate(new Date(), DATE_PATTERN));
        fileName.append("_log");
        return fileName.toString();
    }

    /**
     * create statistics log file name
     */
    private static String createStatLogFileName() {
        StringBuilder fileName = new StringBuilder("stat");
        fileName.append("_");
        fileName.append(formatDate(new Date(), DATE_PATTERN));
        fileName.append("_log");
        return fileName.toString();
    }

    /**
     * 生成log文件名
     * 
     * @param logType
     *            2:stat_yyyyMMdd_log;
     *            其他:sys_yyyyMMdd_log
     * @return log文件名
     */
    public static String generateLogFileName(int logType) {
        String fileName = null;
        // Only LogType.ACTION goes to the stat_ file; every other value, including unknown ones,
        // falls back to the sys_ file.
        if (LogType.ACTION == logType) {
            // 上报日志
            fileName = createStatLogFileName();
        } else {
            // 系统日志
            fileName = createSysLogFileName();
        }
        return fileName;
    }

    /**
     * generate log file name，for uploading
     * 
     * @param logFileNameOld
     *            old log file name
     * @return new log file name
     */
    public static String generateUploadingLogFileName(String logFileNameOld) {
        StringBuilder fileName = new StringBuilder();
        // lastIndexOf returns -1 when there is no separator, which makes nameStart 0 so the whole
        // string is treated as the name. Otherwise the directory part is copied unchanged, so
        // digits in it are never replaced.
        int nameStart = logFileNameOld.lastIndexOf(File.separatorChar) + 1;
        // Each run of 8 digits in the name becomes the current 14-digit date-time. For example,
        // stat_ plus an 8-digit date plus _log becomes stat_ plus yyyyMMddHHmmss plus _log, and
        // _upload is then appended. getDateFromFileName later reads that segment as a date-time.
        fileName.append(logFileNameOld.substring(0, nameStart)).append(logFileNameOld.substring(nameStart).replaceAll("[0-9]{8}", formatDate(new Date(), DATE_TIME_PATTERN)));
        fileName.append(UPLOAD_FILE_NAME_SUFFIX);
        return fileName.toString();
    }

    /**
     * get log file count
     */
    public static int getLogCount(String logFilePath) {
        int logCount = 0;

        try {
            // The delegated getLogCount closes this stream. A file that cannot be opened returns
            // 0, the same as an empty file.
            FileInputStream fis = new FileInputStream(logFilePath);
            logCount = getLogCount(fis);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return logCount;
    }

    /**
     * read log file
     */
    public static JSONArray readLog(InputStream is) {
        JSONArray jsonArrayLog = new JSONArray();
        DataInputStream inputStream = null;
        try {
            // Records are read back to back: readInt consumes the length prefix, then that many
            // bytes are read and decoded with the charset writeLog used. A read that returns fewer
            // bytes than the prefix is only logged, and the record is still added.
            int lineLength = -1;
            int length = -1;
            inputStream = new DataInputStream(is);
            while (inputStream.available() > 0) {
                lineLength = inputStream.readInt();
                byte[] b = new byte[lineLength];
                length = inputStream.read(b);
                if (length != lineLength) {
                    Log.w(TAG, "read log error");
                }
                String line = new String(b, "ISO-8859-1");
                jsonArrayLog.put(jsonArrayLog.length(), line);
            }
        } catch (Exception e) {
            // Any read error ends the loop, and the records collected so far are returned.
            e.printStackTrace();
        } finally {
            // Closing the DataInputStream wrapper also closes the caller's stream.
            StreamUtil.close(inputStream);
        }

        return jsonArrayLog;
    }

    /**
     * 将log操作类型添加到log文件中
     * 
     * @return true:成功;false:失败
     */
    public static boolean writeLog(String filePath, String log) {
        boolean write = false;

        try {
            boolean result = true;
            File logFile = new File(filePath);
            // Parent directories are created only when the file itself is missing; an existing
            // file is appended to directly.
            if (!logFile.exists()) {
                // 文件不存在，需创建文件所在目录
                File logParentFile = logFile.getParentFile();
                // A path with no parent directory makes the method return false without writing
                // anything.
                if (null == logParentFile) {
                    Log.e(TAG, "getParentFile result in null, path:" + filePath);
                    result = false;
                } else if (!logParentFile.exists()) {
                    if (!logParentFile.mkdirs()) {
                        // mkdir failed
                        Log.e(TAG, "mkdir|createNewFile for writeLog to path:" + filePath + " failed!");
                        result = false;
                    }
                }
            }

            if (result) {
                // Append mode keeps earlier records, and the two-argument writeLog closes fos
                // after writing.
                FileOutputStream fos = new FileOutputStream(filePath, true);
                write = writeLog(fos, log);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return write;
    }

    /**
     * 将log操作类型添加到log文件中
     * 
     * @return true:成功;false:失败
     */
    public static boolean writeLog(OutputStream os, String log) {
        boolean write = false;
        DataOutputStream outputStream = null;
        try {
            outputStream = new DataOutputStream(os);
            // The prefix is the character count, which matches the encoded byte count for Latin-1
            // text, so readLog can use it to split records.
            outputStream.writeInt(log.length());
            outputStream.write(log.getBytes("ISO-8859-1"));
            write = true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing the wrapper also closes the underlying stream, so each call writes exactly
            // one record and the stream cannot be reused.
            StreamUtil.close(outputStream);
        }

        return write;
    }

    /**
     * upload log file to remote server
     * 
     * @param filePath
     * @param deleteFileAftSucaess
     * @return false if reading or uploading threw an error
     */
    public static boolean uploadLogFile(String filePath, boolean deleteFileAftSucaess) {
        // Only an exception sets this to false. When the post reports failure the method still
        // returns true and the file is kept.
        boolean uploadSuc = true;
        FileInputStream fis = null;
        File file = new File(filePath);
        try {
            fis = new FileInputStream(file);
            // The whole file is loaded into memory as one JSONArray before posting.
            JSONArray jsonArrayLog = readLog(fis);
            String infoServerUrl = "https://log-gateway.example/game/psdk/log.htm";
            boolean postSuc = LogUploadUtil.postLogToRemoteServerByBatch(infoServerUrl, jsonArrayLog);

            // 上传成功后按需删除日志文件
            if (postSuc) {
                // The file is deleted only after a successful post and when the caller asks for
                // it; otherwise it stays in place.
                if (deleteFileAftSucaess) {
                    // 删除日志文件
                    file.delete();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "upload failed:" + e.toString());
            uploadSuc = false;
        } finally {
            StreamUtil.close(fis);
        }
        return uploadSuc;
    }

    /**
     * get log data count int the inputStream
     */
    public static int getLogCount(InputStream is) {
        // Counts records by reading each length prefix and skipping that many bytes without
        // decoding them. A read error returns the count reached so far.
        int logCount = 0;
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(is);
            int lineLength = -1;
            while (inputStream.available() > 0) {
                lineLength = inputStream.readInt();
                inputStream.skipBytes(lineLength);
                logCount++;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            StreamUtil.close(inputStream);
        }
        return logCount;
    }
}

/*
 * Carries one log entry's level, type, tag, module, code, message, detail and send-now flag to
 * appenders, stamping the creation time as a formatted string. Every field has a setter, so later
 * code can rewrite any of them.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.utils.LogUtil;

import java.util.Date;

/**
 * 用于传递给追加器的日志事件对象，包括日志等级、日志类型、标识、详情、模块、以及是否立即上传。
 * 
 */
public class LogEvent {

	/** 日志代码 */
	private String code;
	/** 日志详细信息 */
	private String detail;
	/** 日志等级 */
	private int logLevel;
	/** 日志时间 */
	private String logTime;
	/** 日志类型 */
	private int logType;
	/** 模块名称 */
	private String module;
	/** 日志消息 */
	private String msg;
	/** 标签 */
	private String tag;
	/** 是否立即上传 */
	private boolean sendNow;

	public LogEvent(int logLevel, int logType, String tag, String module,
			int code, String msg, String detail, boolean sendNow) {
		// The time is taken once, when the event is built, not when it is written or sent;
		// LogUtil.formatDate does the formatting.
		this.logTime = LogUtil.formatDate(new Date());
		this.logLevel = logLevel;
		this.logType = logType;
		this.tag = tag;
		this.module = module;
		// The code is stored as text: code 1001 becomes "1001"; setCode later accepts any String.
		this.code = "" + code;
		this.msg = msg;
		this.detail = detail;
		this.sendNow = sendNow;
	}

	public String getCode() {
		return code;
	}

	public String getDetail() {
		return detail;
	}

	public int getLogLeve() {
		return logLevel;
	}

	public String getLogTime() {
		return logTime;
	}

	public int getLogType() {
		return logType;
	}

	public String getModule() {
		return module;
	}

	public String getMsg() {
		return msg;
	}

	public String getTag() {
		return tag;
	}

	public boolean isSendNow() {
		return sendNow;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setLogLeve(int logLevel) {
		this.logLevel = logLevel;
	}

	/**
	 * Overrides the constructor's timestamp; the string is kept as given with no format check.
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	public void setLogType(int logType) {
		this.logType = logType;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSendNow(boolean sendNow) {
		this.sendNow = sendNow;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}

package cn.uc.paysdk.log;

/**
 * 支持的日志类型。
 * 
 */
public class LogType {
	
	/** 系统日志 */
	public static final int SYSTEM = 1;
	/** 用户动作日志 */
	public static final int ACTION = 2;
}

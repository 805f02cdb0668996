package cn.uc.paysdk.log;

/**
 * 支持的日志等级。
 * 
 */
public class LogLevel {

	/** none, 无（所有的日志不记录） */
	public static final int NO = 0;
	/** debug，调试信息（包含了一些包含敏感信息的日志） */
	public static final int DEBUG = 1;
	/** info，一般日志（包含了一些不包含敏感信息的日志，可用于线上分析错误） */
	public static final int INFO = 2;
	/** warn，警告（包含了专用的警告代码，用于发现错误） */
	public static final int WARN = 3;
	/** error，错误（异常、错误代码等） */
	public static final int ERROR = 4;
	/** stat，动作日志 */
	public static final int STAT = 5;
	/** all，所有的日志都记录 */
	public static final int ALL = 6;
}

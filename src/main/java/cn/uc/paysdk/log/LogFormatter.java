package cn.uc.paysdk.log;

/**
 * 日志格式化器。
 * 
 */
public interface LogFormatter {

	/**
	 * 根据上下文 context 对日志事件对象{@link LogEvent} 进行格式化后返回。
	 * 
	 * @param context
	 *            日志上下文。
	 * @param event
	 *            待格式化的日志事件。
	 * @return 格式化后的日志
	 */
	public String format(LogContext context, LogEvent event);

}

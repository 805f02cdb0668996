package cn.uc.paysdk.log;

/**
 * 日志追加器。
 * 
 */
public interface LogAppender {

	/**
	 * 将事件 event 根据上下文 logContext 中的参数进行处理。
	 * 
	 * @param logContext
	 *            日志上下文
	 * @param event
	 *            待处理的日志事件
	 */
	public void append(LogContext logContext, LogEvent event);

	/**
	 * 设置日志格式化器。
	 * 
	 * @param formatter
	 *            日志格式化器
	 */
	public void setFormatter(LogFormatter formatter);

}

package cn.uc.paysdk.log;

/**
 * 用于对日志行进行编码的编码器接口。
 * 
 */
public interface LogEncoder {

	/**
	 * 对日志行 logLine 进行编码并返回。
	 * 
	 * @param logLine
	 *            待编码的日志行
	 * @return 编码后的结果
	 */
	public String encode(String logLine);

}

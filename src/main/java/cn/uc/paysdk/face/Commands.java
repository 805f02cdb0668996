package cn.uc.paysdk.face;

/**
 * 支付模块的命令，名称即 entry.xml 中 jarApi 的 name。
 */
public enum Commands {
	INIT("init"), PAY("pay"), EXIT("exit");

	private final String name;

	Commands(String name) {
		this.name = name;
	}

	/**
	 * 按名称查找命令，未知名称返回 null
	 */
	public static Commands getCommand(String name) {
		for (Commands c : values()) {
			if (c.name.equals(name)) {
				return c;
			}
		}
		return null;
	}
}

/*
 * Type and data are fixed at construction. The message field stays null until setMessage is
 * called, so getMessage can return null.
 */
package cn.uc.paysdk.face.commons;

/**
 * 支付 SDK 回调给游戏的结果：type 101 为支付结果，data 为 JSON，message 为游戏的应答。
 */
public class Response {
	private int type;
	private String data;
	private String message;

	public Response(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

/*
 * Success brings a status code and a Response; failure brings an SDKError.
 */
package cn.uc.paysdk.face.commons;

/**
 * 支付 SDK 的回调。
 */
public interface SDKCallbackListener {
	void onSuccessful(int statusCode, Response response);

	void onErrorResponse(SDKError error);
}

package cn.uc.paysdk.face.commons;

/**
 * 支付 SDK 的错误回应。
 */
public class SDKError {
}

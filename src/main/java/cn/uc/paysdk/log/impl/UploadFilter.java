package cn.uc.paysdk.log.impl;

/**
 * 日志文件上传过滤器：返回 true 表示 path 指向的文件应上传。
 */
public interface UploadFilter {
	boolean filter(String path);
}
